// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ClientStream.
package rpc;

public abstract class ClientStream {
    /** gRPC's MethodDescriptor as TaggedWrapper reads it: the full method name. */
    public static class Method {
        public String fullName = "";
    }

    public Method method = new Method();
    public boolean useGet;
    public StreamState state = new StreamState();
}
