// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Functions (the built-in functions by name).
package function;

import java.util.HashMap;
import java.util.Map;
import java.util.function.DoubleUnaryOperator;

public final class Functions {
    private static final Map<String, Function> BUILTIN = new HashMap<>();

    private static void add(String name, DoubleUnaryOperator body) {
        BUILTIN.put(name, new Function(name, 1) {
            @Override
            public double apply(double... args) {
                return body.applyAsDouble(args[0]);
            }
        });
    }

    static {
        add("sin", Math::sin);
        add("cos", Math::cos);
        add("tan", Math::tan);
        // Gives infinity where tan is zero; exp4j's cot throws ArithmeticException instead.
        add("cot", x -> 1d / Math.tan(x));
        add("log", Math::log);
        add("log2", x -> Math.log(x) / Math.log(2d));
        add("log10", Math::log10);
        add("log1p", Math::log1p);
        add("abs", Math::abs);
        add("acos", Math::acos);
        add("asin", Math::asin);
        add("atan", Math::atan);
        add("cbrt", Math::cbrt);
        add("ceil", Math::ceil);
        add("floor", Math::floor);
        add("sinh", Math::sinh);
        add("sqrt", Math::sqrt);
        add("tanh", Math::tanh);
        add("cosh", Math::cosh);
        add("exp", Math::exp);
        add("expm1", Math::expm1);
        add("signum", Math::signum);
    }

    /** The built-in function of that name, or null. */
    public static Function get(String name) {
        return BUILTIN.get(name);
    }
}
