// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: GeneratedMessageLite.Visitor (merges one message's
// fields into another's).
package z3;

public interface u_2 {
    String c(boolean minePresent, String mine, boolean otherPresent, String other);

    long h(long mine, long other, boolean minePresent, boolean otherPresent);

    int n(int mine, int other, boolean minePresent, boolean otherPresent);

    float d(boolean minePresent, float mine, boolean otherPresent, float other);

    double k(boolean minePresent, double mine, boolean otherPresent, double other);

    e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other);

    b_2 b(b_2 mine, b_2 other);

    x_2 i(x_2 mine, x_2 other);
}
