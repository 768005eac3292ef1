package g;

import app.history.dialog.HistoryAdapter;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;

/**
 * The app's small objects merged by the shrinker into one class, picked by selector (the
 * *.TabSelectListener imports are this class too). Selector 29: the calculator's text buffer, a
 * StringBuilder whose insert, deleteCharAt and tokenAt positions count from the right end (0 is
 * the end), while delete takes positions from the left like StringBuilder.delete. Selector 18:
 * a tap on a row of MainActivity's history strip brings that record back into the display.
 */
public final class G_2 implements HistoryAdapter.OnItemClickListener, feedback.MessageCallback,
        com.example.simplecalculate.ui.date.OnDateActionListener {
    public final int selector;
    public Object builder;
    /** The same buffer as builder (both names are in use). */
    public Object b;
    public Object host;

    /**
     * Only selector 29 gets a buffer. For any other selector builder stays null, and the buffer
     * methods throw NullPointerException.
     */
    public G_2(int selector) {
        this.selector = selector;
        if (selector == 29) {
            builder = new StringBuilder();
            // Both fields point at one StringBuilder; reassigning only one of them would split the
            // buffer.
            b = builder;
        }
    }

    /**
     * This form leaves builder null, so toString falls back to Object's.
     */
    public G_2(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    private StringBuilder text() {
        return (StringBuilder) builder;
    }

    public int length() {
        return text().length();
    }

    /** Inserts text rightIndex characters before the end. */
    public void insert(int rightIndex, CharSequence token) {
        // rightIndex 0 appends. With "12+3" and rightIndex 1 the token goes before "3". A
        // rightIndex outside 0..length throws StringIndexOutOfBoundsException.
        text().insert(text().length() - rightIndex, token);
    }

    public void append(CharSequence token) {
        text().append(token);
    }

    /** length() */
    public int x() {
        return length();
    }

    /** insert(rightIndex, token) */
    public void s(int rightIndex, CharSequence token) {
        insert(rightIndex, token);
    }

    /** delete(start, end) */
    public void u(int start, int end) {
        delete(start, end);
    }

    /** Deletes from start (inclusive) to end (exclusive), counted from the left. */
    public void delete(int start, int end) {
        // Here positions count from the left. StringBuilder.delete clamps end to the length but
        // throws when start is negative, past the length, or after end.
        text().delete(start, end);
    }

    /** Deletes the character just left of the position rightIndex characters before the end. */
    public void deleteCharAt(int rightIndex) {
        // With "12+3", rightIndex 0 removes "3" and rightIndex 3 removes "1". A rightIndex at or
        // past the length does nothing, while a negative one throws.
        int index = text().length() - rightIndex - 1;
        if (index >= 0) {
            text().deleteCharAt(index);
        }
    }

    /** The character just left of the position rightIndex characters before the end, or "". */
    public String tokenAt(int rightIndex) {
        int index = text().length() - rightIndex - 1;
        // Unlike deleteCharAt, a position out of range on either side gives "" instead of
        // throwing.
        return index >= 0 && index < text().length() ? String.valueOf(text().charAt(index)) : "";
    }

    @Override
    public void onItemClick(int position) {
        // With any other selector the tap is ignored.
        if (selector == 18) {
            MainActivity activity = (MainActivity) host;
            // Row position 0 is stored as 1.
            activity.historyIndex = position + 1;
            AppSettings.restoreHistory = true;
            activity.restoreLastInput();
        }
    }

    @Override
    public String toString() {
        // For selector 29 this prints the buffer's text.
        return builder != null ? builder.toString() : super.toString();
    }

    /**
     * Selector 22: a tab of the ledger's bottom bar (host AccountsActivity): 0 and 1 the two bill
     * views, 2 the statistics, 3 the ledger settings.
     */
    public void onTabSelected(int page) {
        // The host is cast without checking the selector, so a host other than AccountsActivity
        // throws ClassCastException.
        com.example.simplecalculate.ui.activity.AccountsActivity activity =
                (com.example.simplecalculate.ui.activity.AccountsActivity) host;
        int[] destinations = {com.example.simplecalculate.R.id.fragment_income, com.example.simplecalculate.R.id.fragment_expense,
                com.example.simplecalculate.R.id.chartsFragment, com.example.simplecalculate.R.id.meFragment};
        // Pages outside 0..3 are ignored, as is a null navController.
        if (page >= 0 && page < destinations.length && activity.navController != null) {
            activity.navController.navigate(destinations[page]);
        }
    }

    /** Selector 19: the ledger's export (host ConfigFragment) has written its file. */
    @Override
    public void showDefaultMessage() {
        // The export reports from a worker thread after some delay, and requireContext throws if
        // the fragment has been detached by then.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) host;
        android.widget.Toast.makeText(fragment.requireContext().getApplicationContext(),
                fragment.getString(com.example.simplecalculate.R.string.export_success), android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Selector 19: the ledger's export failed with this message. */
    @Override
    public void showMessage(String message) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) host;
        android.widget.Toast.makeText(fragment.requireContext().getApplicationContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Selector 23: the pin button of a row of DateFragment2 (host) opens the entry in the date
     * editor, whose result is saved back over the row at that position.
     */
    @Override
    public void onDateAction(int position, com.example.simplecalculate.ui.date.data.DateData date) {
        com.example.simplecalculate.ui.date.DateFragment2 fragment = (com.example.simplecalculate.ui.date.DateFragment2) host;
        com.example.simplecalculate.ui.date.DateEditDialogFragment editor = new com.example.simplecalculate.ui.date.DateEditDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("groupId", date.getGroupId());
        // The whole entry travels in the arguments, so the editor still has it after being
        // recreated.
        args.putParcelable("DateData", date);
        editor.setArguments(args);
        editor.show(fragment.getChildFragmentManager(), "date_dialog");
        // show() only schedules the fragment transaction, so callback is already set when the
        // dialog is created.
        editor.callback = new com.example.simplecalculate.ui.date.DateUpdateCallback(fragment, position);
    }
}
