// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the builder of FetchResponse.
package campaignproto;

import proto.MessageBuilder;

public final class FetchResponseBuilder extends MessageBuilder {
    public FetchResponseBuilder() {
        this.instance = FetchResponse.DEFAULT_INSTANCE.copy();
    }
}
