// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Context's ThreadLocalContextStorage (the current context of a thread).
package rpc;

public final class ThreadLocalStorage {
    public static final ThreadLocal LOCAL_CONTEXT = new ThreadLocal();
}
