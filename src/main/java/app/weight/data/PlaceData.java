package app.weight.data;

import app.weight.support.BmiRecord;

/**
 * One BMI entry as the weight screens show it (the keypad's current values, a row of the list and
 * a point of the chart); toRecord copies it into a BmiData row.
 */
public final class PlaceData {
    public long id;
    public String userName;
    public long timestamp;
    public String datetime;
    public double height;
    public double weight;
    public double bmi;
    public String status;

    /**
     * A field-by-field copy: later changes to data don't reach the record, and a null data throws.
     */
    public static BmiRecord toRecord(PlaceData data) {
        BmiRecord record = new BmiRecord();
        record.id = data.id;
        record.userName = data.userName;
        record.timestamp = data.timestamp;
        record.datetime = data.datetime;
        record.height = data.height;
        record.weight = data.weight;
        record.bmi = data.bmi;
        record.status = data.status;
        return record;
    }
}
