// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: ExtensionRegistryLite (holds no extensions).
package z3;

public final class m_2 {
    private static final m_2 EMPTY = new m_2();

    /** getEmptyRegistry */
    public static m_2 a() {
        return EMPTY;
    }
}
