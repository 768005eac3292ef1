package stats;

/** One ledger sum row: key is the period ("yyyy_MM" for a month) and value the amount in cents. */
public class LabelAmount {
    public String key;
    public long value;
}
