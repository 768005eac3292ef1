// Stand-in for the commons-math3 helper the first commit calls as numeric.MathFunctions.transform(v, 0.0)
// on a mean: adds the offset (so -0.0 becomes 0.0).
package numeric;

public final class MathFunctions {
    private MathFunctions() {
    }

    public static double transform(double value, double offset) {
        return value + offset;
    }
}
