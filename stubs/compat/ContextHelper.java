// Stand-in for the inlined ContextCompat lock object the first commit reads into an unused local
// (Object sync = ContextHelper.sync;), like compat.ContextLock.
package compat;

public final class ContextHelper {
    public static final Object sync = new Object();

    private ContextHelper() {
    }
}
