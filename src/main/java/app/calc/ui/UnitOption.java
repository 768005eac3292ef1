/*
 * Describes one selectable unit by label, factor and index; unitName is filled from
 * SpeedCalFragment.paceLabels only for indexes 0 to 3, the length of FACTORS, and stays null
 * otherwise.
 */
package app.calc.ui;

import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

public final class UnitOption {
    public final String label;
    public final double factor;
    public final int index;
    public String unitName;
    public static final double[] FACTORS = new double[]{0.001d, 6.213712E-4d, 1.0d, 1.09361d};

    public UnitOption(double factorParam, int indexParam, String str) {
        this.label = str;
        this.factor = factorParam;
        this.index = indexParam;
        if (indexParam >= 0) {
            if (indexParam < FACTORS.length) {
                double factor1 = FACTORS[indexParam];
                this.unitName = SpeedCalFragment.paceLabels[this.index];
            }
        }

    }
}
