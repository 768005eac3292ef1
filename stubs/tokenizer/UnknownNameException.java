// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: UnknownFunctionOrVariableException.
package tokenizer;

public final class UnknownNameException extends IllegalArgumentException {
    public UnknownNameException(String expression, int position, int length) {
        super("Unknown function or variable '" + expression.substring(position, Math.min(expression.length(), position + length)) + "' at pos " + position + " in expression '" + expression + "'");
    }
}
