// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Operators (the built-in operators by symbol and arity).
package operator;

public final class Operators {
    private static Operator op(String symbol, int operands, boolean left, int precedence, java.util.function.ToDoubleFunction<double[]> body) {
        return new Operator(symbol, operands, left, precedence) {
            @Override
            public double apply(double... args) {
                return body.applyAsDouble(args);
            }
        };
    }

    private static final Operator ADD = op("+", 2, true, 500, a -> a[0] + a[1]);
    private static final Operator SUBTRACT = op("-", 2, true, 500, a -> a[0] - a[1]);
    private static final Operator MULTIPLY = op("*", 2, true, 1000, a -> a[0] * a[1]);
    private static final Operator DIVIDE = op("/", 2, true, 1000, a -> {
        if (a[1] == 0d) {
            throw new ArithmeticException("Division by zero!");
        }
        return a[0] / a[1];
    });
    private static final Operator POWER = op("^", 2, false, 10000, a -> Math.pow(a[0], a[1]));
    private static final Operator MODULO = op("%", 2, true, 1000, a -> {
        if (a[1] == 0d) {
            throw new ArithmeticException("Division by zero!");
        }
        return a[0] % a[1];
    });
    private static final Operator MINUS = op("-", 1, false, 5000, a -> -a[0]);
    private static final Operator PLUS = op("+", 1, false, 5000, a -> a[0]);

    /** The built-in operator for the symbol and arity, or null. */
    public static Operator get(char symbol, int arity) {
        switch (symbol) {
            case '+':
                return arity == 1 ? PLUS : ADD;
            case '-':
                return arity == 1 ? MINUS : SUBTRACT;
            case '*':
                return MULTIPLY;
            case '/':
                return DIVIDE;
            case '^':
                return POWER;
            case '%':
                return MODULO;
            default:
                return null;
        }
    }
}
