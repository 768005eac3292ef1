// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: Attributes.Key.
package keys;

public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
