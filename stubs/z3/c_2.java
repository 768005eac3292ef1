// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: AbstractProtobufList; a is isMutable.
package z3;

import java.util.AbstractList;

public abstract class c_2 extends AbstractList implements x_2 {
    public boolean a = true;

    protected final void ensureIsMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
