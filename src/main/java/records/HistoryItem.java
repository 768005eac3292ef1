package records;

/** One row of the history screen: the record's display text, its time and its note. */
public final class HistoryItem {
    public String text;
    public String time;
    /**
     * Starts empty rather than null, so the note line stays hidden until a note is set.
     */
    public String note = "";
}
