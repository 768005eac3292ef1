/*
 * Plain data for one bill that BillAdapter shows; typeCode must hold a decimal integer, because
 * the adapter parses it.
 */
package app.ledger;

public final class BillItem {
    public String title;

    public String typeCode;

    /**
     * 金额
     */
    public long amountCents;

    /**
     * 备注
     */
    public String note;

    /**
     * 创建日期
     */
    public String createdAt;

    public String extra;

    public String remark;

    public int status;
}
