/*
 * Mutable BMI row; BmiRecordDeleteUpdateAdapter binds its eight fields to BmiData columns.
 */
package app.weight.support;

public final class BmiRecord {

    public long id;

    public String userName;

    public long timestamp;

    public String datetime;

    public double height;

    public double weight;

    public double bmi;

    public String status;
}
