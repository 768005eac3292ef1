// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: FunctionToken.
package tokenizer;

import function.Function;

public final class FunctionToken extends Token {
    public final Function function;

    public FunctionToken(Function function) {
        super(3);
        this.function = function;
    }
}
