package tasks;

import com.example.simplecalculate.ui.setting.SettingFontSeekListener;

/**
 * Posts a value to a screen (kind): 1 shows the font size chosen on the font screen's seek bar.
 */
public final class ValueRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ValueRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 1, target must be a SettingFontSeekListener.
        switch (kind) {
            case 1: {
                SettingFontSeekListener listener = (SettingFontSeekListener) target;
                // A null sizeText means there is no view to update, so nothing is set.
                if (listener.fragment.sizeText != null) {
                    // The label shows the size that is stored, i.e. the progress kept within 24..52.
                    listener.fragment.sizeText.setText(String.valueOf(listener.fragment.fontSize));
                }
                break;
            }
            default:
                break;
        }
    }
}
