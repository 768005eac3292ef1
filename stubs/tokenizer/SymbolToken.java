// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: the separator and parenthesis tokens merged into one class (kind 0 ',', 1 ')', 2 '(').
package tokenizer;

public final class SymbolToken extends Token {
    public final int kind;

    public SymbolToken(int kind) {
        super(kind == 0 ? 7 : kind == 1 ? 5 : 4);
        this.kind = kind;
    }
}
