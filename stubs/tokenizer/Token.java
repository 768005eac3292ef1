// Stand-in for exp4j 0.4.8 internals as the first commit holds them renamed (the served exp4j keeps
// these fields private and its Expression constructor package-private), called members only: Token with its type (1 number, 2 operator, 3 function, 4 open parenthesis, 5 close parenthesis,
// 6 variable, 7 argument separator).
package tokenizer;

public abstract class Token {
    public final int type;

    protected Token(int type) {
        this.type = type;
    }
}
