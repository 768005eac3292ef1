/*
 * Extends the running mean with a running sum of squared deviations, which getSum returns in place
 * of the mean.
 */
package stats;

public final class VarianceAccumulator extends MeanAccumulator {
    public double sumSquaredDeviations;

    public VarianceAccumulator() {
        super();
        sumSquaredDeviations = Double.NaN;
    }

    @Override
    public final void reset() {
        super.reset();
        sumSquaredDeviations = Double.NaN;
    }

    @Override
    public final double getSum() {
        return sumSquaredDeviations;
    }

    @Override
    public final void add(double v){

        if (count < 1) {
            sumSquaredDeviations = 0.0;
            mean = 0.0;
        }
        super.add(v);

        // super.add has already raised count and set delta and meanIncrement, so the first value
        // adds zero.
        sumSquaredDeviations += (double) (count - 1) * delta * meanIncrement;
    }

}
