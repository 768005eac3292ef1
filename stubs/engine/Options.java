// Stand-in for Glide's DecodeHelper as the source generator reads it (internals held renamed in
// the first commit): holds the disk cache strategy.
package engine;

public class Options {
    public Options strategy;
}
