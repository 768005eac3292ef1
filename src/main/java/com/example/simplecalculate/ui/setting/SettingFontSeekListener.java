/*
 * Reacts to the font-size seek bar by storing a clamped size on the fragment. It then posts work
 * that restyles eleven keypad preview buttons and updates the size text. The start-tracking and
 * stop-tracking callbacks do nothing.
 */
package com.example.simplecalculate.ui.setting;

import tasks.ValueRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public final class SettingFontSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingFontFragment fragment;
    public final View view;

    public SettingFontSeekListener(SettingFontFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The progress is clamped to the range 24 to 52 before it is stored. For example, 10
        // becomes 24, 60 becomes 52, and 30 stays 30.
        int max = Math.max(24, Math.min(i, 52));
        SettingFontFragment fragment = this.fragment;
        fragment.fontSize = max;
        fragment.getClass();
        View view = this.view;
        Button button1 = (Button) view.findViewById(2131296702);
        Button button2 = (Button) view.findViewById(2131296703);
        Button button3 = (Button) view.findViewById(2131296704);
        Button button4 = (Button) view.findViewById(2131296699);
        Button button5 = (Button) view.findViewById(2131296700);
        Button button6 = (Button) view.findViewById(2131296701);
        Button button7 = (Button) view.findViewById(2131296696);
        Button button8 = (Button) view.findViewById(2131296697);
        Button button9 = (Button) view.findViewById(2131296698);
        Button button10 = (Button) view.findViewById(2131296695);
        Button gridButton = (Button) view.findViewById(2131296706);
        // The restyling runs later on the main looper through FontSizeApplier. It receives the
        // fragment, the raw progress i and the buttons in exactly this argument order.
        new Handler(Looper.getMainLooper()).post(new FontSizeApplier(fragment, i, button10, button7, button8, button9, button4, button5, button6, button1, button2, button3, gridButton));
        // A ValueRunnable carrying the raw progress, the value 1 and this listener is queued on
        // the sizeText view.
        fragment.sizeText.post(new ValueRunnable(i, 1, this));
    }
}
