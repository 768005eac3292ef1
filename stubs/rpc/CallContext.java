// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Context (attach/detach over the thread-local storage; ROOT when none).
package rpc;

public class CallContext {
    public static final CallContext ROOT = new CallContext();

    public static ThreadLocal storage() {
        return ThreadLocalStorage.LOCAL_CONTEXT;
    }

    /** Puts previous back as the thread's current context. */
    public void detach(CallContext previous) {
        // Unlike gRPC, this never checks that this context is the thread's current one.
        ThreadLocalStorage.LOCAL_CONTEXT.set(previous == ROOT ? null : previous);
    }
}
