// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Operator (symbol, operand count, associativity, precedence) and the allowed operator chars.
package operator;

public abstract class Operator {
    private static final String ALLOWED = "+-*/<>=!#§$%&|~'?^:";
    public final String symbol;
    public final int operandCount;
    public final boolean leftAssociative;
    public final int precedence;

    protected Operator(String symbol, int operandCount, boolean leftAssociative, int precedence) {
        this.symbol = symbol;
        this.operandCount = operandCount;
        this.leftAssociative = leftAssociative;
        this.precedence = precedence;
    }

    public static boolean isOperatorChar(char ch) {
        return ALLOWED.indexOf(ch) >= 0;
    }

    public abstract double apply(double... args);
}
