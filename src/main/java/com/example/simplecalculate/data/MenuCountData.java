/*
 * Holds one usage-count record for a calculator function. It ties an app id, app version, device
 * id and timestamp to counts of how often a function was used overall and per year, month and day.
 * Every field carries a Gson SerializedName, so its JSON key is fixed independently of the Java
 * name. Most keys match their field names, but calFun, yearStr, monStr and dayStr map to
 * "calFunction", "year", "mon" and "day". Apart from that the class is plain accessors with no
 * checks.
 */
package com.example.simplecalculate.data;

import com.example.simplecalculate.ui.menu.data.CalFun;
import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;

public class MenuCountData {

    /**
     * Unlike the other fields, id is package-private, so classes in this package can read or write
     * it without the accessors.
     */
    @SerializedName(value = "id")
    long id;

    /**
     * 应用id
     */
    @SerializedName(value = "appId")
    private String appId;

    /**
     * key and sign are stored exactly as given; nothing here derives or checks them.
     */
    @SerializedName(value = "key")
    private String key;

    @SerializedName(value = "sign")
    private String sign;

    /**
     * App版本
     */
    @SerializedName(value = "appVer")
    private String appVer;

    /**
     * 设备ID
     */
    @SerializedName(value = "deviceId")
    private String deviceId;

    /**
     * 时间
     */
    @SerializedName(value = "datetime")
    private Timestamp datetime;

    /**
     * 使用的功能
     */
    @SerializedName(value = "calFunction")
    private CalFun calFun;

    /**
     * 使用的功能的名称
     */
    @SerializedName(value = "funName")
    private String funName;

    /**
     * 使用该功能的次数。
     */
    @SerializedName(value = "count")
    private long count;

    /**
     * 使用该功能的年次数。
     */
    @SerializedName(value = "yearCount")
    private long yearCount;

    /**
     * 使用该功能的月次数。
     */
    @SerializedName(value = "monCount")
    private long monCount;

    /**
     * 使用该功能的日次数。
     */
    @SerializedName(value = "dayCount")
    private long dayCount;

    /**
     * 年的字串记录。
     */
    @SerializedName(value = "year")
    private String yearStr;

    /**
     * 月的字串记录。
     */
    @SerializedName(value = "mon")
    private String monStr;

    /**
     * 日的字串记录。
     */
    @SerializedName(value = "day")
    private String dayStr;

    public String getAppId() {
        return appId;
    }

    public String getAppVer() {
        return appVer;
    }

    /**
     * Serialized under the JSON key "calFunction", not "calFun".
     */
    public CalFun getCalFun() {
        return calFun;
    }

    /**
     * count is the overall total, and yearCount, monCount and dayCount hold the per-period counts
     * beside it. Nothing here keeps these four values consistent with one another.
     */
    public long getCount() {
        return count;
    }

    public Timestamp getDatetime() {
        return datetime;
    }

    public long getDayCount() {
        return dayCount;
    }

    /**
     * Read from and written to the JSON key "day"; yearStr and monStr likewise use "year" and
     * "mon".
     */
    public String getDayStr() {
        return dayStr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFunName() {
        return funName;
    }

    /**
     * Returns a long to match the field; setId takes a long as well.
     */
    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public long getMonCount() {
        return monCount;
    }

    public String getMonStr() {
        return monStr;
    }

    public String getSign() {
        return sign;
    }

    public long getYearCount() {
        return yearCount;
    }

    public String getYearStr() {
        return yearStr;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setCalFun(CalFun calFun) {
        this.calFun = calFun;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setDatetime(Timestamp datetime) {
        this.datetime = datetime;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMonCount(long monCount) {
        this.monCount = monCount;
    }

    public void setMonStr(String monStr) {
        this.monStr = monStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setYearCount(long yearCount) {
        this.yearCount = yearCount;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

}
