/*
 * Keeps a running sum and count: add passes each value through MathOps.adjust, adds it and
 * increments count, and reset zeros both. evaluate sums the first length values the same way
 * without touching that state, and returns NaN when ValuesCheck.verify rejects the input.
 */
package math.stats;

import java.io.Serializable;

import numbers.MathOps;
import statistics.StorelessStatistic;
import validation.ValuesCheck;

public final class SumAccumulator extends StorelessStatistic implements Serializable {
	public double sum = 0.0;
	public int count = 0;

	@Override
	public double evaluate(final double[] values, final int length) {
		double sum;
		if (ValuesCheck.verify(values, 0, length, true)) {
			sum = 0.0;
			for (int i = 0; i < length; i++) {
				sum += MathOps.adjust(values[i], null);
			}
		} else {
			sum = Double.NaN;
		}
		return sum;
	}

	@Override
	public void reset() {
		sum = 0.0;
		count = 0;
	}

	@Override
	public long getCount() {
		return count;
	}

	@Override
	public double getSum() {
		return sum;
	}

	@Override
	public void add(double value) {
		sum += MathOps.adjust(value, null);
		count++;
	}
}
