// Stand-in for gRPC (io.grpc) internals as the first commit holds them renamed (not in the build;
// the renamed shape is kept), called members only: ManagedChannelImpl (helper, picker, delayed transport, state, retry, service-config parser, stream registry).
package transport;

import balancer.ChannelPicker;
import java.util.Map;
import java.util.logging.Logger;
import rpc.ConnectionState;

public final class RpcChannel {
    public static final Logger logger = Logger.getLogger(RpcChannel.class.getName());
    public final String logId;
    public ChannelHelper helper;
    public ChannelPicker picker;
    public Object pendingRetry;
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final StateManager stateManager = new StateManager();
    public final ConfigParser configParser = new ConfigParser();
    public final StreamRegistry registry = new StreamRegistry();

    public RpcChannel(String logId) {
        this.logId = logId;
    }

    /** DelayedClientTransport: pending streams are retried with each new picker. */
    public static final class DelayedTransport {
        public ChannelPicker lastPicker;

        /**
         * Only records the picker; unlike gRPC's DelayedClientTransport, no pending stream is
         * retried.
         */
        public void reprocess(ChannelPicker picker) {
            lastPicker = picker;
        }
    }

    /** ConnectivityStateManager. */
    public static final class StateManager {
        public ConnectionState state = ConnectionState.IDLE;

        public void setState(ConnectionState state) {
            this.state = state;
        }
    }

    /** ServiceConfigState: keeps the last parsed service config. */
    public static final class ConfigParser {
        public Map config;

        public void parse(Map config) {
            this.config = config;
        }
    }
}
