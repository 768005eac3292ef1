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
        return text.length() + extra;
    }

    /** Inflates a layout for a parent, as list adapters do. */
    public static View m(ViewGroup context, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, parent, attach);
    }

    /** The text from start, without its last count characters. */
    public static String p(String text, int count, int start) {
        return text.substring(start, text.length() - count);
    }

    /** Joins a message of four parts. */
    public static String q(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /** Joins three parts. */
    public static String t(String first, String second, String third) {
        return first + second + third;
    }

    /** Colours a text with a colour resource, taken from the context of view. */
    public static void y(View view, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Selects or clears a button and cuts the input back to length. */
    public static void z(View button, boolean selected, StringBuilder input, int length) {
        button.setSelected(selected);
        input.setLength(length);
    }
}
