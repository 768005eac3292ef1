// Stand-in for the merged lambda class that the first commit names as androidx.lifecycle.W_2 but
// does not hold. Case 5 (the only one used) is FrameworkSQLiteOpenHelper's lazy initializer: it
// builds the open helper of the given p0.g_2.
package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

public final class W_2 implements Function0 {
    private final int kind;
    private final Object target;

    public W_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5: {
                p0.g_2 helper = (p0.g_2) target;
                p0.f_2 openHelper = new p0.f_2(helper.a, helper.b, helper.c);
                openHelper.setWriteAheadLoggingEnabled(helper.g);
                return openHelper;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
