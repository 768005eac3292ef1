// Stand-in for Glide's ByteBufferUtil.SafeArray (private in the served Glide 4.12.0) as the first
// commit holds it renamed: a the offset, b the limit, c the backing array.
package b1;

public final class b_2 {
    public int a;
    public int b;
    public Object c;
}
