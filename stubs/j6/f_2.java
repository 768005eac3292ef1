// Stand-in for commons-math3's FastMath internals that the first commit holds renamed (inlined into
// GammaFunction): the public members are called directly, the private ones (exp with extra
// precision, log with high/low parts, sinQ, the RECIP_2PI and PI_O_4_BITS tables) are reached by
// reflection on the served org.apache.commons.math3.util.FastMath.
package j6;

import org.apache.commons.math3.util.FastMath;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    /** FastMath.RECIP_2PI */
    public static final long[] g = (long[]) field("RECIP_2PI");
    /** FastMath.PI_O_4_BITS */
    public static final long[] h = (long[]) field("PI_O_4_BITS");

    private f_2() {
    }

    /** FastMath.rint */
    public static double e(double x) {
        return FastMath.rint(x);
    }

    /** FastMath.pow(double, long) */
    public static double d(double d, long e) {
        return FastMath.pow(d, e);
    }

    /** FastMath.log(double, double[]) (private): ln(x), with its high and low parts in hiLo. */
    public static double c(double x, double[] hiLo) {
        return (Double) call("log", new Class[]{double.class, double[].class}, x, hiLo);
    }

    /** FastMath.exp(double, double, double[]) (private) with no high-precision output. */
    public static double a(double x, double extra) {
        return (Double) call("exp", new Class[]{double.class, double.class, double[].class}, x, extra, null);
    }

    /** FastMath.sinQ(double, double) (private): sine of x + xb for 0 <= x <= pi/2. */
    public static double f(double x, double xb) {
        return (Double) call("sinQ", new Class[]{double.class, double.class}, x, xb);
    }

    static Object field(String name) {
        try {
            Field field = FastMath.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = FastMath.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
