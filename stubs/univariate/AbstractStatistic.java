// Stand-in for commons-math3's AbstractStorelessUnivariateStatistic, which the first commit holds
// renamed (univariate.AbstractStatistic, with getResult as getSum and increment as add): the base of
// the app's stats.* statistics.
package univariate;

public abstract class AbstractStatistic {
    public abstract void reset();

    public abstract long getCount();

    /** The statistic's current value (getResult). */
    public abstract double getSum();

    /** Adds one value (increment). */
    public abstract void add(double value);

    /** The statistic of the first length values, computed from a fresh state. */
    public double evaluate(double[] values, int length) {
        // No null or bounds check, unlike commons-math3's evaluate.
        reset();
        for (int i = 0; i < length; i++) {
            add(values[i]);
        }
        return getSum();
    }

    public double evaluate(double[] values) {
        return evaluate(values, values.length);
    }
}
