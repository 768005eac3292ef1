// Stand-in for protobuf-lite (3.0 line, visitor API) as the first commit holds it renamed in package z3,
// which no registry serves under these names: GeneratedMessageLite.MergeFromVisitor: a field set in the
// other message replaces this one's; nested messages merge; repeated fields append.
package z3;

public final class t_2 implements u_2 {
    public static final t_2 a = new t_2();

    @Override
    public String c(boolean minePresent, String mine, boolean otherPresent, String other) {
        return otherPresent ? other : mine;
    }

    @Override
    public long h(long mine, long other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public int n(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public float d(boolean minePresent, float mine, boolean otherPresent, float other) {
        return otherPresent ? other : mine;
    }

    @Override
    public double k(boolean minePresent, double mine, boolean otherPresent, double other) {
        return otherPresent ? other : mine;
    }

    @Override
    public e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
        return otherPresent ? other : mine;
    }

    @Override
    public b_2 b(b_2 mine, b_2 other) {
        if (mine != null && other != null) {
            return ((v_2) mine).m().d((v_2) other).b();
        }
        return mine != null ? mine : other;
    }

    @Override
    public x_2 i(x_2 mine, x_2 other) {
        int otherSize = other.size();
        if (otherSize > 0) {
            if (mine.size() == 0) {
                return other;
            }
            if (!((c_2) mine).a) {
                mine = v_2.j(mine);
            }
            mine.addAll(other);
        }
        return mine;
    }
}
