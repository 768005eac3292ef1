// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: GrpcAttributes (the service config key).
package transport;

import keys.AttributeKey;

public final class ConfigAttributes {
    public static final AttributeKey SERVICE_CONFIG = new AttributeKey("service-config");
}
