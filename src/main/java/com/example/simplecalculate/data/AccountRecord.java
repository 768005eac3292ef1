/*
 * Holds one ledger row as a mutable object with public fields. It is filled either through the
 * ten-argument constructor plus direct field writes, or through the no-argument constructor and
 * the setters.
 */
package com.example.simplecalculate.data;

/**
 * 账本表数据的每一行保存的信息。
 */
public final class AccountRecord {
    /**
     * Row key, which the ten-argument constructor leaves at 0. A reader such as RowQueryTask
     * writes it directly after construction, from the "uid" column.
     */
    public int uid;

    public String accountName;

    public long timestamp;

    public String stringTime;

    /**
     * Read from an integer column where any nonzero value becomes true: 1 gives true and 0 gives
     * false.
     */
    public boolean typeTag;

    public String typeDetail;

    public String typeDescribe;

    public long money;

    public String unit;

    public int color;

    public String remark;

    /**
     * Like uid, neither constructor sets it. It is assigned from the "colorIndex" column after
     * construction and is exposed only through getColorIndex.
     */
    public int colorIndex;

    public AccountRecord(String accountName, long timestamp, String stringTime, boolean typeTag, String typeDetail, String typeDescribe, long money, String unit, int color, String remark) {
        this.accountName = accountName;
        this.timestamp = timestamp;
        this.stringTime = stringTime;
        this.typeTag = typeTag;
        this.typeDetail = typeDetail;
        this.typeDescribe = typeDescribe;
        this.money = money;
        this.unit = unit;
        this.color = color;
        this.remark = remark;
    }

    public AccountRecord() {
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStringTime(String stringTime) {
        this.stringTime = stringTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isTypeTag() {
        return typeTag;
    }

    public void setTypeTag(boolean typeTag) {
        this.typeTag = typeTag;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public void setTypeDescribe(String typeDescribe) {
        this.typeDescribe = typeDescribe;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}
