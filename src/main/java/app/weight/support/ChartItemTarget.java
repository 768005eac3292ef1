package app.weight.support;

/**
 * What the weight list rows report to: a WeightChartFragmentTarget.
 */
public interface ChartItemTarget {
}
