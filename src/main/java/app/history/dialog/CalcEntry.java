package app.history.dialog;

/**
 * One history record in a list: its text (display and result), the result value it stands for
 * (expression), its note and whether it is selected.
 */
public final class CalcEntry {
    public String text;
    public String expression;
    public String note;
    public boolean selected;

    @Override
    public String toString() {
        return text;
    }
}
