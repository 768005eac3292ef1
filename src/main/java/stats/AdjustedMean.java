/*
 * Computes an array mean by a corrected two-pass formula, while add, reset, getCount and getSum
 * forward to a running MeanAccumulator, so getSum reports the running mean. The array path and the
 * running path share no state.
 */
package stats;

import java.io.Serializable;

import summary.SummaryStatistic;
import univariate.AbstractStatistic;
import validation.ArrayValidation;

/**
 * Mean computed in two passes: a first estimate from the sum, then a
 * correction from the summed deviations.
 */
public final class AdjustedMean extends AbstractStatistic implements Serializable {

    public final boolean enabled;
    public final MeanAccumulator accumulator;

    public AdjustedMean() {
        super();
        this.enabled = true;
        accumulator = new MeanAccumulator();
    }

    @Override
    public final double evaluate(final double[] values, final int length) {
        double ret = Double.NaN;

        if (ArrayValidation.verifyValues(values, 0, length, false)) {
            final SummaryStatistic meanStat = new SummaryStatistic(3, 0);
            final double base = meanStat.evaluate(values, length);
            // base is divided by length, so it serves as the sum; the second pass adds the average
            // deviation from mean0 as a correction, e.g. {1, 2, 3} gives 6, mean0 2, correction 0.
            final double mean0 = base / length;
            double sum = 0.0;
            for (int i = 0; i < length; i++) {
                sum += values[i] - mean0;
            }
            ret = sum / length + mean0;
        }
        return ret;
    }

    @Override
    public final void reset() {
        if (enabled) {
            accumulator.reset();
        }
    }

    @Override
    public final long getCount() {
        return accumulator.getCount();
    }

    @Override
    public final double getSum() {
        return accumulator.getSum();
    }

    @Override
    public final void add(double v) {
        if (enabled) {
            accumulator.add(v);
        }
    }
}
