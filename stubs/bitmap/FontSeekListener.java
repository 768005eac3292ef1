// Stand-in for Glide's bitmap_recycle Poolable (internals held renamed in the first commit): a
// pool key that goes back to its key pool when released.
package bitmap;

public interface FontSeekListener {
    void release();
}
