// Stand-in for commons-math3's Gamma internals that the first commit holds renamed: a is the
// private LANCZOS coefficient table (by reflection), a(x) the public Gamma.invGamma1pm1.
package d6;

import org.apache.commons.math3.special.Gamma;

import java.lang.reflect.Field;

public final class a_2 {
    public static final double[] a = lanczos();

    private a_2() {
    }

    public static double a(double x) {
        return Gamma.invGamma1pm1(x);
    }

    private static double[] lanczos() {
        try {
            Field field = Gamma.class.getDeclaredField("LANCZOS");
            field.setAccessible(true);
            return (double[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
