// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: ByteString; b is the empty ByteString.
package z3;

public abstract class e_2 {
    public static final f_2 b = new f_2(new byte[0]);

    public abstract int size();

    public abstract byte[] toByteArray();
}
