package com.example.simplecalculate.ui.date;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts to bottom sheet state changes by forcing the sheet back to state 3.
 */
public final class BottomSheetStateCallback extends o2.c_2 {
    public final int targetState;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateCallback(BottomSheetBehavior behavior, int targetState) {

        this.targetState = targetState;
        this.behavior = behavior;

    }

    @Override
    public final void a(View bottomSheet) {
    }

    @Override
    public final void b(int newState, View bottomSheet) {
        // Mode 0 reacts to state 4; every other mode reacts to state 1.
        switch (targetState) {
            case 0:
                if (newState == 4) {
                    behavior.C(3);
                }
                break;
            default:
                if (newState == 1) {
                    behavior.C(3);
                }
                break;
        }
    }
}
