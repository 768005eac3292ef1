// Stand-in for commons-math3's Sum as the first commit builds it (new summary.SummaryStatistic(3, 0)):
// evaluate gives the sum of the first length values.
package summary;

public final class SummaryStatistic {
    public SummaryStatistic(int kind, int flags) {
    }

    public double evaluate(double[] values, int length) {
        // An empty range gives 0.0 here, where commons-math3's Sum gives NaN.
        double sum = 0.0;
        for (int i = 0; i < length; i++) {
            sum += values[i];
        }
        return sum;
    }
}
