// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: GeneratedMessageLite.Builder.
package z3;

public class o_2 {
    public final v_2 defaultInstance;
    public v_2 instance;
    public boolean isBuilt;

    public o_2(v_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (v_2) defaultInstance.d(5, null, null);
    }

    private void copyOnWrite() {
        if (isBuilt) {
            v_2 copy = (v_2) instance.d(5, null, null);
            copy.d(2, t_2.a, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    /** mergeFrom */
    public final o_2 d(v_2 message) {
        copyOnWrite();
        instance.d(2, t_2.a, message);
        return this;
    }

    /** buildPartial */
    public final v_2 b() {
        if (!isBuilt) {
            instance.h();
            isBuilt = true;
        }
        return instance;
    }
}
