// Stand-in for commons-math3's AbstractStorelessUnivariateStatistic as the first commit names it for
// its Sum (math.stats.SumAccumulator): the same base as univariate.AbstractStatistic.
package statistics;

public abstract class StorelessStatistic extends univariate.AbstractStatistic {
}
