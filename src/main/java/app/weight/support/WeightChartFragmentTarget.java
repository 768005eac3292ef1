/*
 * Adapter tag pairing a WeightChartFragment with a kind; the row tap listener opens the input
 * dialog only for nonzero kinds.
 */
package app.weight.support;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

public final class WeightChartFragmentTarget implements ChartItemTarget {
    public final int kind;
    public final WeightChartFragment fragment;

    public WeightChartFragmentTarget(WeightChartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
