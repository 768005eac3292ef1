// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: ProtobufArrayList; c is the shared immutable empty list.
package z3;

import java.util.ArrayList;
import java.util.List;

public final class D_2 extends c_2 {
    public static final D_2 c;

    static {
        c = new D_2(new ArrayList());
        c.a = false;
    }

    public final List b;

    public D_2(List list) {
        this.b = list;
    }

    @Override
    public Object get(int index) {
        return b.get(index);
    }

    @Override
    public int size() {
        return b.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        b.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return b.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return b.remove(index);
    }
}
