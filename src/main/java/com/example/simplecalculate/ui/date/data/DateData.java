package com.example.simplecalculate.ui.date.data;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelableCreator;

import com.example.simplecalculate.util.AppUtil;
import com.google.gson.annotations.SerializedName;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

@Entity(tableName = "date_data")
public class DateData implements Parcelable {
    /**
     * Creator that the platform looks up under this name when unparceling DateData.
     */
    public static final Creator<DateData> CREATOR = new ParcelableCreator(27);

    /**
     * Room assigns the id on insert when it is 0, so new entries should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int id;
    @SerializedName("groupId")
    private long groupId;
    @SerializedName("type")
    private int type;
    @SerializedName("cycleType")
    private int cycleType;
    @SerializedName("cycleNumber")
    private int cycleNumber;
    @SerializedName("topTag")
    private boolean topTag;
    @SerializedName("hidden")
    private boolean hidden;
    @SerializedName("minusTag")
    private boolean minusTag;
    @SerializedName("countdownName")
    private String countdownName;
    @SerializedName("targetDate")
    private String targetDate;
    /**
     * Both constructors set this to distanceDay times 86,400,000, but the setters do not tie the
     * two fields together, so callers must update both.
     */
    @SerializedName("distanceTime")
    private long distanceTime;
    @SerializedName("distanceDay")
    private int distanceDay;
    @SerializedName("memoText")
    private String memoText;
    @SerializedName("imagePath")
    private String imagePath;
    /**
     * Card color as an int; 0 means no theme color, and the adapter then uses its default. It has
     * no Gson name annotation and takes no part in equals or hashCode.
     */
    private int themeColor;

    /**
     * Leaves every field at its default: id 0, numbers 0, flags false and strings null.
     */
    public DateData() {

    }

    /**
     * distanceDay comes from targetDate through AppUtil.getDaysUntil, and its millisecond form
     * from that, e.g. 2 days gives 172,800,000. The id stays 0 for Room to assign, and the entry
     * starts hidden with minusTag set and no theme color.
     */
    public DateData(long groupId, int type, String countdownName, String targetDate) {
        this.groupId = groupId;
        this.countdownName = countdownName;
        this.targetDate = targetDate;
        // 计算距离目标日期的天数
        int distanceDay = AppUtil.getDaysUntil(targetDate);
        this.distanceDay = distanceDay;
        this.distanceTime = distanceDay * 60 * 60 * 24 * 1000L;

        this.type = type;
        this.cycleType = 0;
        this.cycleNumber = 0;
        this.topTag = false;
        this.hidden = true;
        this.minusTag = true;
        this.memoText = "";
    }

    // 构造方法
    public DateData(int id, long groupId, int type, String countdownName, int distanceDay) {
        // Works the other way round: the target date is now plus distanceDay days at the current
        // time of day, formatted yyyy-MM-dd HH:mm:ss. Unlike the other constructor, the entry
        // starts visible and keeps the caller's id.
        this.id = id;
        this.groupId = groupId;
        this.countdownName = countdownName;

        // 计算目标日期
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        this.targetDate = dateFormat.format(calendar.getTime());
        this.distanceDay = distanceDay;
        this.distanceTime = distanceDay * 60 * 60 * 24 * 1000L;

        this.type = type;
        this.cycleType = 0;
        this.cycleNumber = 0;
        this.topTag = false;
        this.hidden = false;
        this.minusTag = true;
        this.memoText = "";
    }

    /**
     * Reads fields in the order writeToParcel writes them, and booleans travel as one byte each,
     * nonzero meaning true. Changing the order on only one side misaligns every later field.
     */
    public DateData(Parcel in) {
        id = in.readInt();
        groupId = in.readLong();
        type = in.readInt();
        cycleType = in.readInt();
        cycleNumber = in.readInt();
        topTag = in.readByte() != 0;
        hidden = in.readByte() != 0;
        minusTag = in.readByte() != 0;
        countdownName = in.readString();
        targetDate = in.readString();
        distanceTime = in.readLong();
        distanceDay = in.readInt();
        memoText = in.readString();
        imagePath = in.readString();
        themeColor = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public boolean isTopTag() {
        return topTag;
    }

    public void setTopTag(boolean topTag) {
        this.topTag = topTag;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isMinusTag() {
        return minusTag;
    }

    public void setMinusTag(boolean minusTag) {
        this.minusTag = minusTag;
    }

    public String getCountdownName() {
        return countdownName;
    }

    public void setCountdownName(String countdownName) {
        this.countdownName = countdownName;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public long getDistanceTime() {
        return distanceTime;
    }

    public void setDistanceTime(long distanceTime) {
        this.distanceTime = distanceTime;
    }

    public int getDistanceDay() {
        return distanceDay;
    }

    public void setDistanceDay(int distanceDay) {
        this.distanceDay = distanceDay;
    }

    public String getMemoText() {
        return memoText;
    }

    public void setMemoText(String memoText) {
        this.memoText = memoText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals a DateData, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        DateData dateData = (DateData) o;
        return id == dateData.id && groupId == dateData.groupId && type == dateData.type && cycleType == dateData.cycleType &&
                cycleNumber == dateData.cycleNumber && topTag == dateData.topTag && hidden == dateData.hidden &&
                minusTag == dateData.minusTag && distanceTime == dateData.distanceTime && distanceDay == dateData.distanceDay &&
                Objects.equals(countdownName, dateData.countdownName) && Objects.equals(targetDate, dateData.targetDate) &&
                Objects.equals(memoText, dateData.memoText) && Objects.equals(imagePath, dateData.imagePath);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always get equal hashes.
        return Objects.hash(id, groupId, type, cycleType, cycleNumber, topTag,
                hidden, minusTag, countdownName, targetDate, distanceTime, distanceDay,
                memoText, imagePath);
    }


    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(groupId);
        dest.writeInt(type);
        dest.writeInt(cycleType);
        dest.writeInt(cycleNumber);
        dest.writeByte((byte) (topTag ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (minusTag ? 1 : 0));
        dest.writeString(countdownName);
        dest.writeString(targetDate);
        dest.writeLong(distanceTime);
        dest.writeInt(distanceDay);
        dest.writeString(memoText);
        dest.writeString(imagePath);
        dest.writeInt(themeColor);
    }
}
