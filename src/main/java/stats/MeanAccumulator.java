package stats;

import java.io.Serializable;

import univariate.AbstractStatistic;

/**
 * Streaming accumulator for computing a running mean.
 */
public class MeanAccumulator extends AbstractStatistic implements Serializable {
    /** The number of values which have been added */
    public long count;
    /** The current mean */
    public double mean;
    /** Difference between the latest value and the previous mean */
    public double delta;
    /** The amount to add to <code>mean</code> */
    public double meanIncrement;

    /**
     * Create a MeanAccumulator.
     */
    public MeanAccumulator() {
        // NaN in mean, delta and meanIncrement marks that no value has been added yet, so getSum
        // reports NaN until the first add.
        super();
        count = 0;
        mean = Double.NaN;
        delta = Double.NaN;
        meanIncrement = Double.NaN;
    }

    /**
     * Reset the MeanAccumulator to start computing a new mean. Calling this
     * method clears all internal state of the statistic.
     */
    @Override
    public void reset() {
        mean = Double.NaN;
        count = 0;
        delta = Double.NaN;
        meanIncrement = Double.NaN;
    }

    /**
     * Return the number of values which have been added.
     *
     * @return the number of items
     */
    @Override
    public final long getCount() {
        return count;
    }

    /**
     * Return the current mean, or Double.NaN if no values have been added.
     *
     * @return the current mean as a double, or NaN if no values have been added
     */
    @Override
    public double getSum() {
        return mean;
    }

    /**
     * Adds a value to a running mean.
     * @param v the value to be added
     */
    @Override
    public void add(double v) {
        // Seeding mean with 0.0 on the first value makes delta equal v and the increment v / 1, so
        // the mean becomes exactly v instead of staying NaN.
        if (count == 0) {
            mean = 0.0;
        }

        // Incrementing before the division means the first value divides by 1, never 0. Example:
        // mean 2 after one value, add 4: delta 2, increment 1, mean 3.
        count++;

        delta = v - mean;
        meanIncrement = delta / count;
        mean += meanIncrement;
    }
}
