/*
 * Carries one countdown between the preferences JSON, the screens and Android parcels.
 * writeToParcel and the CREATOR's createFromParcel are a matched pair: they write and read the
 * twelve fields in one fixed order, with booleans as ints. Any field that is added or moved must
 * change in both methods at the same position. The two field-setting constructors cover the two
 * ways an entry is known, by target date or by a ready day distance, and each leaves the other one
 * unset.
 */
package com.example.simplecalculate.data;

/**
 * One countdown: type 0 is a built-in entry, type 1 one the user added. Stored as JSON (Gson) in
 * the "countdown_list" and "countdown_list_install" preferences.
 */
public class CountdownData implements android.os.Parcelable {
    /** Parcels the fields in declaration order (the add-countdown dialog gets the list in its arguments). */
    public static final android.os.Parcelable.Creator<CountdownData> CREATOR = new android.os.Parcelable.Creator<CountdownData>() {
        @Override
        public CountdownData createFromParcel(android.os.Parcel in) {
            // Each read must match the type and place of its write; reading distanceTime with
            // readInt instead of readLong would shift every later field.
            CountdownData d = new CountdownData();
            d.id = in.readInt();
            d.type = in.readInt();
            d.countdownName = in.readString();
            d.targetDate = in.readString();
            d.distanceDay = in.readInt();
            d.distanceTime = in.readLong();
            // Booleans travel as ints, and any non-zero value reads back as true, matching the 1
            // or 0 that writeToParcel writes.
            d.minusTag = in.readInt() != 0;
            d.topTag = in.readInt() != 0;
            d.hidden = in.readInt() != 0;
            d.cycleType = in.readInt();
            d.cycleNumber = in.readInt();
            d.memoText = in.readString();
            return d;
        }

        @Override
        public CountdownData[] newArray(int size) {
            return new CountdownData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(type);
        out.writeString(countdownName);
        out.writeString(targetDate);
        out.writeInt(distanceDay);
        out.writeLong(distanceTime);
        out.writeInt(minusTag ? 1 : 0);
        out.writeInt(topTag ? 1 : 0);
        out.writeInt(hidden ? 1 : 0);
        out.writeInt(cycleType);
        out.writeInt(cycleNumber);
        out.writeString(memoText);
    }

    private int id;
    private int type;
    private String countdownName;
    private String targetDate;
    private int distanceDay;
    private long distanceTime;
    private boolean minusTag;
    private boolean topTag;
    private boolean hidden;
    private int cycleType;
    private int cycleNumber;
    private String memoText;

    public CountdownData() {
    }

    /**
     * Leaves distanceDay at 0; StartupHelper.getInstallCountdown fills it from targetDate with
     * AppUtil.getDaysUntil when the date is not null.
     */
    public CountdownData(int id, int type, String countdownName, String targetDate) {
        this.id = id;
        this.type = type;
        this.countdownName = countdownName;
        this.targetDate = targetDate;
    }

    /**
     * Leaves targetDate null, so getInstallCountdown keeps this distanceDay as stored instead of
     * working it out again.
     */
    public CountdownData(int id, int type, String countdownName, int distanceDay) {
        this.id = id;
        this.type = type;
        this.countdownName = countdownName;
        this.distanceDay = distanceDay;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getCountdownName() { return countdownName; }
    public void setCountdownName(String countdownName) { this.countdownName = countdownName; }
    public String getTargetDate() { return targetDate; }
    public void setTargetDate(String targetDate) { this.targetDate = targetDate; }
    /**
     * May be negative; onAppStart takes Math.abs of it, so a distance of -12 is logged as
     * installDays 12.
     */
    public int getDistanceDay() { return distanceDay; }
    public void setDistanceDay(int distanceDay) { this.distanceDay = distanceDay; }
    public long getDistanceTime() { return distanceTime; }
    public void setDistanceTime(long distanceTime) { this.distanceTime = distanceTime; }
    public boolean isMinusTag() { return minusTag; }
    public void setMinusTag(boolean minusTag) { this.minusTag = minusTag; }
    public boolean isTopTag() { return topTag; }
    public void setTopTag(boolean topTag) { this.topTag = topTag; }
    public boolean isHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public int getCycleType() { return cycleType; }
    public void setCycleType(int cycleType) { this.cycleType = cycleType; }
    public int getCycleNumber() { return cycleNumber; }
    public void setCycleNumber(int cycleNumber) { this.cycleNumber = cycleNumber; }
    public String getMemoText() { return memoText; }
    public void setMemoText(String memoText) { this.memoText = memoText; }
}
