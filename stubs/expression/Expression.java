// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Expression (the postfix tokens and the user function names).
package expression;

import java.util.Set;
import tokenizer.Token;

public final class Expression {
    public final Token[] tokens;
    public final Set<String> userFunctionNames;

    public Expression(Token[] tokens, Set<String> userFunctionNames) {
        this.tokens = tokens;
        this.userFunctionNames = userFunctionNames;
    }
}
