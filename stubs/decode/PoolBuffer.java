// Stand-in for a pooled Glide byte buffer (internals held renamed in the first commit): the
// backing array and how much of it is in use.
package decode;

public class PoolBuffer {
    public byte[] data = new byte[0];
    public int limit;
}
