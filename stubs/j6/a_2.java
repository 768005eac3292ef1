// Stand-in for commons-math3's private FastMath.CodyWaite (argument reduction by pi/2), which the
// first commit holds renamed: a is k, b and c the high and low remainders, taken by reflection
// from the served class.
package j6;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class a_2 {
    public final int a;
    public final double b;
    public final double c;

    public a_2(double xa) {
        try {
            Class<?> type = Class.forName("org.apache.commons.math3.util.FastMath$CodyWaite");
            Constructor<?> constructor = type.getDeclaredConstructor(double.class);
            constructor.setAccessible(true);
            Object reduction = constructor.newInstance(xa);
            a = (Integer) invoke(type, reduction, "getK");
            b = (Double) invoke(type, reduction, "getRemA");
            c = (Double) invoke(type, reduction, "getRemB");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Class<?> type, Object target, String name) throws ReflectiveOperationException {
        Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }
}
