/*
 * Keeps a bottom sheet expanded by pushing it back to the expanded state through the behavior it
 * was given.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int targetState;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior, int targetState) {

        this.targetState = targetState;
        this.behavior = behavior;

    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Target 0 re-expands the sheet (state 3, expanded) whenever it settles collapsed (state
        // 4); any other target re-expands it as soon as a drag (state 1) starts.
        switch (targetState) {
            case 0:
                if (newState == 4) {
                    behavior.setState(3);
                }
                break;
            default:
                if (newState == 1) {
                    behavior.setState(3);
                }
                break;
        }
    }
}
