// Stand-in for the commons-math3 helper the first commit calls as numbers.MathOps.adjust(value, null)
// in its Sum: with no weight the value counts as it is.
package numbers;

public final class MathOps {
    private MathOps() {
    }

    public static double adjust(double value, Double weight) {
        return weight == null ? value : value * weight;
    }
}
