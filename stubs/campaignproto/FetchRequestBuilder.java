// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the builder of FetchRequest.
package campaignproto;

import proto.MessageBuilder;

public final class FetchRequestBuilder extends MessageBuilder {
    public FetchRequestBuilder() {
        this.instance = FetchRequest.DEFAULT_INSTANCE.copy();
    }
}
