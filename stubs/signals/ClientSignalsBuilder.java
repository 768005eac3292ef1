// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the builder of ClientSignals.
package signals;

import proto.MessageBuilder;

public final class ClientSignalsBuilder extends MessageBuilder {
    public ClientSignalsBuilder() {
        this.instance = ClientSignals.DEFAULT_INSTANCE.copy();
    }
}
