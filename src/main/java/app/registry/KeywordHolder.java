/*
 * Pairs a KeywordSink with an int mode as a Callback; it holds no logic.
 */
package app.registry;

import params.Callback;

public final class KeywordHolder implements Callback {
    public final int mode;
    public final KeywordSink sink;

    public KeywordHolder(KeywordSink keywordSink, int i) {
        this.mode = i;
        this.sink = keywordSink;
    }
}
