package stats;

import java.io.Serializable;

import exception.NullArgumentException;
import messages.MessageFormats;
import univariate.AbstractStatistic;
import validation.ArrayValidation;

/**
 * Variance statistic, computed either over an array or as a running value.
 */
public final class VarianceStatistic extends AbstractStatistic implements Serializable {

    /** Running accumulator of squared deviations */
    public VarianceAccumulator accumulator = null;
    /** Whether reset and add reach the accumulator */
    public final boolean enabled;
    /** Whether the sample (n - 1) variance is computed */
    public final boolean sample;

    public VarianceStatistic() {
        super();
        enabled = true;
        sample = true;
        accumulator = new VarianceAccumulator();
    }

    /**
     * Returns the variance of the first <code>length</code> entries of the
     * input array.
     * <p>
     * Returns <code>0</code> for a single-value (i.e. <code>length = 1</code>)
     * sample.</p>
     *
     * @param values the input array
     * @param length the number of elements to include
     * @return the variance of the values or Double.NaN if length = 0
     */
    @Override
    public final double evaluate(final double[] values, final int length) {
        double ret = Double.NaN;

        if (ArrayValidation.verifyValues(values, 0, length, false)) {
            // Evaluating over an array clears any running state in the accumulator.
            this.reset();
            if (length == 1) {
                ret = 0.0;
            } else if (length > 1) {
                AdjustedMean mean = new AdjustedMean();
                final double m = mean.evaluate(values, length);
                double accum = 0.0;
                double dev = 0.0;
                double accum2 = 0.0;
                for (int i = 0; i < length; i++) {
                    dev = values[i] - m;
                    accum += dev * dev;
                    accum2 += dev;
                }

                double len = (double) length;
                // sample is set true in the only constructor, so the n - 1 divisor is always the
                // one used.
                if (sample) {
                    // accum2 is zero in exact arithmetic; subtracting its square over len corrects
                    // rounding in m. Example 1, 2, 3: m 2, accum 2, accum2 0, variance 2 / 2 = 1.
                    ret = (accum - (accum2 * accum2 / len)) / (len - 1.0);
                } else {
                    ret = (accum - (accum2 * accum2 / len)) / len;
                }
            }
        }

        return ret;
    }

    /**
     * Resets the statistic to the initial null value.
     */
    @Override
    public final void reset() {
        if (enabled) {
            accumulator.reset();
        }
    }

    /**
     * Returns the variance of the entries in the input array, or
     * <code>Double.NaN</code> if the array is empty.
     * <p>
     * Returns <code>0</code> for a single-value (i.e. length = 1) sample.</p>
     * <p>
     * Throws <code>NullArgumentException</code> if the array is null.</p>
     *
     * @see AbstractStatistic#evaluate(double[])
     */
    @Override
    public final double evaluate(final double[] values) {
        // The null check comes first because values.length is read on the next line.
        if (values == null) {
            throw new NullArgumentException(MessageFormats.INPUT_ARRAY, new Object[0]);
        }
        return evaluate(values, values.length);
    }

    @Override
    public final long getCount() {
        return (long) accumulator.getCount();
    }

    @Override
    public final double getSum() {
        double ret = Double.NaN;
        long count = accumulator.getCount();
        // These cases match evaluate: no values gives NaN and a single value gives 0, so the
        // divisor below is never zero.
        if (count == 0) {
            ret = Double.NaN;
        } else if (count == 1) {
            ret = 0.0;
        } else {
            if (sample) {
                // Sum of squared deviations over n - 1; for 2 and 4 that is 2 / 1 = 2.
                ret = accumulator.getSum() / (count - 1.0);
            } else {
                ret = accumulator.getSum() / count;
            }
        }
        return ret;
    }

    /**
     * Updates the running statistic to reflect the addition of the given value.
     *
     * @param v the value to add
     */
    @Override
    public final void add(final double v) {
        if (enabled) {
            accumulator.add(v);
        }
    }

}
