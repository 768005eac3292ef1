package com.example.simplecalculate.start;

import com.example.simplecalculate.ui.activity.MainActivity;

/** Public access to StartFlowTest's helpers for the tests of other packages. */
public final class StartFlowSupport {
    private StartFlowSupport() {
    }

    public static MainActivity startCalculator() {
        return StartFlowTest.startCalculator();
    }

    public static void press(MainActivity activity, int page, int... ids) {
        StartFlowTest.press(activity, page, ids);
    }
}
