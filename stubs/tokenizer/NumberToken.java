// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: NumberToken.
package tokenizer;

public final class NumberToken extends Token {
    public final double value;

    public NumberToken(double value) {
        super(1);
        this.value = value;
    }
}
