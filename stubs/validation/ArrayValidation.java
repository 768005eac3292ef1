// Stand-in for commons-math3's MathArrays.verifyValues as the first commit names it
// (validation.ArrayValidation.verifyValues).
package validation;

public final class ArrayValidation {
    private ArrayValidation() {
    }

    public static boolean verifyValues(double[] values, int begin, int length, boolean allowEmpty) {
        return org.apache.commons.math3.util.MathArrays.verifyValues(values, begin, length, allowEmpty);
    }
}
