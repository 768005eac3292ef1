// Stand-in for a Glide buffer-reset callback (internals held renamed in the first commit): gives
// a pooled buffer its whole length back.
package guard;

public interface Resettable {
    void reset();
}
