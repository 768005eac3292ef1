package panel;

import android.view.View;

import java.math.BigDecimal;

import widget.MemoryPanel;

/**
 * One memory key: 0 MC clears the memory, 1 MR types it into the calculator's input through the
 * panel's listener, 2 M+ adds the value shown
 * to it, 3 M- subtracts the value shown from it. A display that holds no number leaves the memory
 * as it is.
 */
public final class MemoryKeyListener implements View.OnClickListener {
    public final MemoryPanel panel;
    public final int key;

    public MemoryKeyListener(MemoryPanel panel, int key) {
        this.panel = panel;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        switch (key) {
            case 0:
                panel.memory.value = 0.0;
                break;
            case 1:
                panel.listener.accept(format(panel.memory.value));
                break;
            case 2:
            case 3: {
                Double shown = shownValue();
                if (shown != null) {
                    panel.memory.value = key == 2 ? panel.memory.value + shown : panel.memory.value - shown;
                }
                break;
            }
            default:
                break;
        }
    }

    private Double shownValue() {
        // Grouping commas and spaces are dropped first, so "1,234.5" reads as 1234.5.
        String text = panel.display.getText().toString().replace(",", "").replace(" ", "").trim();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // An empty display or non-numeric text gives null, and M+ and M- then leave the memory
            // unchanged.
            return null;
        }
    }

    static String format(double value) {
        // Shortest plain text without exponent: 5.0 gives "5", and 1e20 gives
        // "100000000000000000000".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
