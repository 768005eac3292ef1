package stats;

import java.io.Serializable;

import math.stats.SumAccumulator;
import numeric.MathFunctions;
import univariate.AbstractStatistic;

/**
 * Statistic whose behaviour depends on its kind: kind 0 works on a sum-based
 * delegate, any other kind reports the square root of a variance.
 */
public final class SelectableStatistic extends AbstractStatistic implements Serializable {
    /** The delegated statistic */
    public AbstractStatistic delegate = null;
    /** Selects which statistic is computed. */
    public final int kind;
    /**
     * SelectableStatistic constructor. Kind 0 delegates to a sum accumulator,
     * any other kind to a variance statistic.
     *
     * @param kind integer specifying kind of statistic to create
     */
    public SelectableStatistic(final int kind) {
        super();
        this.kind = kind;
        // kind is final, so the delegate type chosen here never changes; the methods below switch
        // on the same kind to pick the matching behaviour.
        switch (kind) {
            case 0: {
                delegate = new SumAccumulator();
                break;
            }
            default: {
                delegate = new VarianceStatistic();
                break;
            }
        }
    }

    /**
     * Evaluates the statistic over the first <code>length</code> entries of
     * the input array.
     *
     * @param values the input array
     * @param length the number of elements to include
     * @return the statistic of the designated values
     */
    @Override
    public final double evaluate(final double[] values, final int length) {
        switch (kind) {
            case 0: {
                double v = delegate.evaluate(values, length);
                // Sum divided by length gives the mean, e.g. sum 10 over 4 values gives 2.5. This
                // is double division, so length 0 yields NaN or an infinity rather than an
                // exception.
                v = v / length;
                return MathFunctions.transform(v, 0.0);
            }
            default: {
                // square root of the variance
                double v = ((VarianceStatistic) delegate).evaluate(values, length);
                // The square root of the variance is the standard deviation, e.g. variance 4 gives
                // 2; a NaN variance stays NaN.
                return Math.sqrt(v);
            }
        }
    }

    /**
     * Resets the statistic to the initial null value.
     */
    @Override
    public final void reset() {
        switch (kind) {
            case 0: {
                delegate.reset();
                break;
            }
            default: {
                ((VarianceStatistic) delegate).reset();
            }
        }
    }

    /**
     * For kind 1 returns the square root of the variance of the entries of
     * the input array; otherwise uses the default evaluation.
     *
     * @see AbstractStatistic#evaluate(double[])
     */
    @Override
    public final double evaluate(final double[] values) {
        switch (kind) {
            case 1: {
                double v = ((VarianceStatistic) delegate).evaluate(values);
                double r = Math.sqrt(v);
                return r;
            }
            default: {
                return super.evaluate(values);
            }
        }
    }

    /**
     * Returns the number of values that have been added.
     *
     * @return the number of values
     */
    @Override
    public final long getCount() {
        long r = 0;
        switch (kind) {
            case 0: {
                r = (long) delegate.getCount();
                break;
            }
            default: {
                r = ((VarianceStatistic) delegate).getCount();
            }
        }
        return r;
    }

    /**
     * Returns the current result of the statistic.
     *
     * @return the current result, or NaN if no values have been added
     */
    @Override
    public final double getSum() {

        double returned = 0;
        switch (kind) {
            case 0: {
                // The count guard makes an empty statistic report NaN instead of dividing by zero;
                // otherwise the running sum over the count is the mean, e.g. 10 / 4 gives 2.5
                // before the transform.
                returned = delegate.getCount() > 0 ? MathFunctions.transform(delegate.getSum() / delegate.getCount(), 0.0)
                    : Double.NaN;
                break;
            }
            default:
                // The delegate returns NaN when empty and 0 for one value, so the result here is
                // NaN or 0 in those cases.
                returned = ((VarianceStatistic) delegate).getSum();
                returned = Math.sqrt(returned);
        }

        return returned;
    }

    /**
     * Updates the running statistic to reflect the addition of the given value.
     *
     * @param v the value to add
     */
    @Override
    public final void add(final double v) {
        switch (kind) {
            case 0: {
                delegate.add(v);
                break;
            }
            default: {
                ((VarianceStatistic) delegate).add(v);
            }
        }
    }

}
