// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the builder of ClientApp.
package campaignproto;

import proto.MessageBuilder;

public final class ClientAppBuilder extends MessageBuilder {
    public ClientAppBuilder() {
        this.instance = ClientApp.DEFAULT_INSTANCE.copy();
    }
}
