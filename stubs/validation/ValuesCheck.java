// Stand-in for commons-math3's MathArrays.verifyValues as the first commit names it
// (validation.ValuesCheck.verify): true when there is something to compute, throws on bad bounds.
package validation;

public final class ValuesCheck {
    private ValuesCheck() {
    }

    public static boolean verify(double[] values, int begin, int length, boolean allowEmpty) {
        return org.apache.commons.math3.util.MathArrays.verifyValues(values, begin, length, allowEmpty);
    }
}
