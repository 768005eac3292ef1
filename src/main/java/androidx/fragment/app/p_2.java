package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's small view and text helpers, which the shrinker merged into this library package.
 */
public final class p_2 {
    /**
     * Lifecycle's ViewModelProvider.Factory create(Class, CreationExtras) default, merged here by
     * the shrinker: the extras are not needed, so the plain create(Class) builds the model.
     */
    public static androidx.lifecycle.ViewModel a(androidx.lifecycle.ViewModelProvider.Factory factory, Class modelClass, app.extras.BaseFragment extras) {
        return factory.create(modelClass);
    }

    private p_2() {
    }

    /** The capacity of a builder for text plus extra characters. */
    public static int k(String text, int extra) {
        // For example, k("12", 3) is 5.
        return text.length() + extra;
    }

    /** Inflates a layout for a parent, as list adapters do. */
    public static View m(ViewGroup context, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, parent, attach);
    }

    /** The text from start, without its last count characters. */
    public static String p(String text, int count, int start) {
        // start counts from the front and count from the back: p("abcdef", 2, 1) is "bcd". If
        // start is past length - count, this throws StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - count);
    }

    /** Joins a message of four parts. */
    public static String q(String first, int second, String third, int fourth) {
        // The ints are appended as decimal digits: q("a", 1, "b", 2) is "a1b2". A null string part
        // shows as "null".
        return first + second + third + fourth;
    }

    /** Joins three parts. */
    public static String t(String first, String second, String third) {
        return first + second + third;
    }

    /** Colours a text with a colour resource, taken from the context of view. */
    public static void y(View view, int colorRes, TextView textView) {
        // The colour resolves against view's context, not textView's.
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Selects or clears a button and cuts the input back to length. */
    public static void z(View button, boolean selected, StringBuilder input, int length) {
        button.setSelected(selected);
        // Truncates when length is shorter. It pads with '\0' when length is longer, and throws
        // when length is negative.
        input.setLength(length);
    }

    /**
     * The ledger's bill categories (an enum shrunk to int codes 1..35) by their stored type_detail
     * code: 0 income, 1 expense, 10..14 the five income kinds, then each expense group's head
     * (100 daily, 110 social, 120 fixed, 130 work, 140 other) followed by its sub kinds
     * (101..105, 111..117, 121..127, 131..134). An unknown code gives 0.
     */
    public static final int[] LEDGER_CATEGORY_CODES = {0, 1, 10, 11, 12, 13, 14,
            100, 101, 102, 103, 104, 105, 110, 111, 112, 113, 114, 115, 116, 117,
            120, 121, 122, 123, 124, 125, 126, 127, 130, 131, 132, 133, 134, 140};

    /**
     * Returns the 1-based position: e(0) is 1, e(101) is 9, e(140) is 35, and 0 means not found.
     * Inserting a code in the array renumbers every category after it.
     */
    public static int e(int code) {
        for (int i = 0; i < LEDGER_CATEGORY_CODES.length; i++) {
            if (LEDGER_CATEGORY_CODES[i] == code) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The type_tag a ledger bill kind (1 income, 2 expense) is stored with: 0 or 1. */
    public static int g(int kind) {
        // g(1) is 0 and g(2) is 1. Any other kind passes through as kind - 1.
        return kind - 1;
    }

    /** The colour stored for a bill's palette entry 1..8 (six colours, then income and expense). */
    public static int h(int paletteEntry) {
        switch (paletteEntry) {
            case 1: return 0x297FF9;
            case 2: return 0xE9BF00;
            case 3: return 0x32BD30;
            case 4: return 0xE78C00;
            case 5: return 0xA65BD0;
            case 6: return 0xE60000;
            case 7: return 0x00BCD4;
            case 8: return 0x7B7B80;
            // Entries outside 1..8 throw NullPointerException.
            default: throw null;
        }
    }

    /** The name of an in-app-messaging trigger event type (TaggedWrapper's campaign filter) - multiplex. */
    public static String F(Object eventType) {
        // Enum constants give their declared name whatever toString says. Anything else goes
        // through String.valueOf, so null gives "null".
        return eventType instanceof Enum ? ((Enum) eventType).name() : String.valueOf(eventType);
    }
}
