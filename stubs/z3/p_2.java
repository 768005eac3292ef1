// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: GeneratedMessageLite.DefaultInstanceBasedParser.
package z3;

public final class p_2 {
    public final v_2 defaultInstance;

    public p_2(v_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** parsePartialFrom */
    public v_2 parsePartialFrom(g_2 input, m_2 registry) throws z_2 {
        return v_2.k(defaultInstance, input, registry);
    }
}
