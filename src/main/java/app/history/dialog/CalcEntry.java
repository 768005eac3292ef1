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

    /**
     * The result values of the selected entries, in list order; a selected entry whose result is
     * not a number throws NumberFormatException (callers show "err").
     */
    public static double[] toValueArray(java.util.List entries) {
        // Values are collected in a list first, since the number of selected entries is known only
        // after the loop.
        java.util.ArrayList<Double> values = new java.util.ArrayList<>();
        for (Object o : entries) {
            CalcEntry entry = (CalcEntry) o;
            if (entry.selected) {
                // parseDouble trims spaces and accepts forms like "1e3". A null expression throws
                // NullPointerException, not NumberFormatException.
                values.add(Double.parseDouble(entry.expression));
            }
        }
        // When nothing is selected this is an empty array, never null.
        double[] array = new double[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    @Override
    public String toString() {
        return text;
    }
}
