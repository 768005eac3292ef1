/*
 * Reacts to two font callbacks for a target chosen by kind: kind 0 holds a Chip, and any other
 * kind holds a TextDrawableHelper. For the helper, the callbacks mark the text size dirty and,
 * when the delegate reference yields a drawable, make it recompute its text size and redraw. For
 * the chip, only K acts.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import textdrawable.TextDrawableDelegate;
import textdrawable.TextDrawableHelper;

public final class ChipFontCallback extends com.bumptech.glide.e_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void J(int errorCode) {
        // Kind 0 ignores this call.
        switch (kind) {
            case 0:
                break;
            default:
                TextDrawableHelper fontLoader = (TextDrawableHelper) target;
                fontLoader.textSizeDirty = true;
                TextDrawableDelegate callbackRef = (TextDrawableDelegate) fontLoader.delegate.get();
                if (callbackRef != null) {
                    ChipDrawable drawable = (ChipDrawable) callbackRef;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }
                break;
        }
    }

    @Override
    public final void K(Typeface typeface, boolean asyncRequested) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = chip.d;
                // Text comes from the drawable when it draws text; otherwise the chip's current
                // text is set again. Relayout and redraw follow.
                chip.setText(chipDrawable.drawsText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Other kinds react only when asyncRequested is false.
                if (!asyncRequested) {
                    TextDrawableHelper fontLoader = (TextDrawableHelper) target;
                    fontLoader.textSizeDirty = true;
                    TextDrawableDelegate callbackRef = (TextDrawableDelegate) fontLoader.delegate.get();
                    if (callbackRef != null) {
                        ChipDrawable drawable = (ChipDrawable) callbackRef;
                        drawable.onTextSizeChange();
                        drawable.invalidateSelf();
                    }
                }
        }
    }
}
