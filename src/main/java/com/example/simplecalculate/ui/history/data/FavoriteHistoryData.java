/*
 * Holds one saved calculation entry as a mutable bean with eight fields, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in exactly that order, so the two must always change
 * together. equals and hashCode use seven of the fields and leave out expressionResult, so two
 * entries that differ only in that value count as equal.
 */
package com.example.simplecalculate.ui.history.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcel.ParcelCreator;

/**
 * 用于存储收藏数据的类
 */
public class FavoriteHistoryData implements Parcelable {
    // 唯一id
    private long id;
    // 表达式
    private String expression;
    // 展示的表达式
    private String displayExpression;
    // 结果
    private String result;
    // 表达式的计算结果
    private String expressionResult;
    // 时间戳
    private long timestamp;
    // 创建这个数据的时间
    private String dateTime;
    // 描述
    private String describe;

    /**
     * Empty constructor: every field keeps its default, so id and timestamp start at 0 and the
     * strings at null until the setters fill them.
     */
    public FavoriteHistoryData() {
    }

    /**
     * Rebuilds an entry from a Parcel by reading a long, four strings, a long, then two strings,
     * the same sequence writeToParcel writes. A Parcel has no field names, so any mismatch would
     * shift every later value.
     */
    public FavoriteHistoryData(Parcel in) {
        id = in.readLong();
        expression = in.readString();
        displayExpression = in.readString();
        result = in.readString();
        expressionResult = in.readString();
        timestamp = in.readLong();
        dateTime = in.readString();
        describe = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it needs to rebuild
     * instances from a Parcel.
     */
    public static final Creator<FavoriteHistoryData> CREATOR = new ParcelCreator(0);

    /**
     * 比较除 expressionResult 以外的所有字段
     */
    @Override
    public boolean equals(Object obj) {
        // 两个对比对象是同一个，直接返回 true
        if (this == obj) {
            return true;
        }

        // 对比对象为空或者不是同一个类，直接返回 false
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // This cast cannot fail, because the class check above already matched.
        FavoriteHistoryData item = (FavoriteHistoryData) obj;

        // 如果判断发现存在差异，就返回 false
        return id == item.id &&
               timestamp == item.timestamp &&
               Objects.equals(expression, item.expression) &&
               Objects.equals(displayExpression, item.displayExpression) &&
               Objects.equals(result, item.result) &&
               Objects.equals(dateTime, item.dateTime) &&
               Objects.equals(describe, item.describe);
    }

    /**
     * 与 equals 使用相同的字段计算 hash 值
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, expression, displayExpression, result, timestamp, dateTime, describe);
    }

    public long getId() {
        return id;
    }

    public String getExpression() {
        return expression;
    }

    public String getDisplayExpression() {
        return displayExpression;
    }

    public String getResult() {
        return result;
    }

    public String getExpressionResult() {
        return expressionResult;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setDisplayExpression(String displayExpression) {
        this.displayExpression = displayExpression;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setExpressionResult(String expressionResult) {
        this.expressionResult = expressionResult;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields are only longs and strings, and none of them is a special
        // object such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them. expressionResult is
        // written too, so it survives a round trip even though equals ignores it.
        dest.writeLong(id);
        dest.writeString(expression);
        dest.writeString(displayExpression);
        dest.writeString(result);
        dest.writeString(expressionResult);
        dest.writeLong(timestamp);
        dest.writeString(dateTime);
        dest.writeString(describe);
    }
}
