// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Glide's ArrayPool as the merged stream encoder borrows from it.)
package app.bitmappool;

public class ArrayPool {
    public Object get(Class<byte[]> arrayClass, int size) {
        return new byte[size];
    }

    /**
     * Keeps nothing; Glide's pool stores arrays for reuse.
     */
    public void put(Object array) {
    }
}
