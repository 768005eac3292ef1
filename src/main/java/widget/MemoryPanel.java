package widget;

import android.widget.TextView;

import expression.MemoryValue;

/**
 * The four memory keys of the standard keyboard and the display they read and write.
 */
public final class MemoryPanel {
    public MemoryValue memory;
    /**
     * Typed as Object, so readers cast to the button class they expect.
     */
    public Object firstButton;
    public Object secondButton;
    public Object thirdButton;
    public Object fourthButton;
    public TextView display;
    /** Takes the recalled value into the calculator's input. */
    public java.util.function.Consumer<String> listener;
}
