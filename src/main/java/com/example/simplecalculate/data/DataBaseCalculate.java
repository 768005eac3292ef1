/*
 * Carries one saved calculation as a LitePal entity that can also be passed between Android
 * components as a Parcelable: the expression in two forms, the result, the save time and a note.
 * Saving to the database goes through the LitePalSupport base class. Parcelling goes through
 * writeToParcel and the Parcel constructor, which must agree on field order. Every field is a
 * String except the integer id.
 */
package com.example.simplecalculate.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 数据库保存实体类。
 */
public class DataBaseCalculate extends LitePalSupport implements Parcelable {

    /**
     * 主键。
     */
    private int id;

    /**
     * 计算的表达式字串。（字符形式）
     */
    private String calculateExpression;

    /**
     * 计算的表达式字串。（展示形式）
     */
    private String calculateDisplay;

    /**
     * 计算的结果。
     */
    private String calculateResult;

    /**
     * 该计算保存的时间。
     */
    private String calculateTime;

    /**
     * 备注字串。
     */
    private String noteStr;

    /**
     * Leaves every field null or 0; values are then supplied through the setters.
     */
    public DataBaseCalculate() { }

    public String getCalculateDisplay() {
        return calculateDisplay;
    }

    public String getCalculateExpression() {
        return calculateExpression;
    }

    public String getCalculateResult() {
        return calculateResult;
    }

    public String getCalculateTime() {
        return calculateTime;
    }

    public int getId() {
        return id;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setCalculateDisplay(String calculateDisplay) {
        this.calculateDisplay = calculateDisplay;
    }

    public void setCalculateExpression(String calculateExpression) {
        this.calculateExpression = calculateExpression;
    }

    public void setCalculateResult(String calculateResult) {
        this.calculateResult = calculateResult;
    }

    public void setCalculateTime(String calculateTime) {
        this.calculateTime = calculateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    @Override
    public String toString() {
        return "DataBaseCalculate{" +
                "id=" + id +
                ", calculateExpression='" + calculateExpression + '\'' +
                ", calculateDisplay='" + calculateDisplay + '\'' +
                ", calculateResult='" + calculateResult + '\'' +
                ", calculateTime='" + calculateTime + '\'' +
                '}';
    }

    // Parcelable
    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case the
        // describeContents flags mark.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first and then the five strings in a fixed order, and the Parcel constructor
        // reads them back in that same order. Reordering or adding a field here without the same
        // change there shifts every later value into the wrong field.
        dest.writeInt(id);
        dest.writeString(calculateExpression);
        dest.writeString(calculateDisplay);
        dest.writeString(calculateResult);
        dest.writeString(calculateTime);
        dest.writeString(noteStr);
    }

    /**
     * Android looks up this public static field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<DataBaseCalculate> CREATOR = new android.support.v4.media.a_2(26);

    /**
     * Reads in exactly the order writeToParcel writes: the int id, then expression, display,
     * result, time and note.
     */
    public DataBaseCalculate(Parcel in) {
        id = in.readInt();
        calculateExpression = in.readString();
        calculateDisplay = in.readString();
        calculateResult = in.readString();
        calculateTime = in.readString();
        noteStr = in.readString();
    }

}
