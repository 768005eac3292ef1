// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// InAppMessagingSdkServingBlockingStub (its channel and call options).
package campaignproto;

import calls.CallChannel;
import calls.CallSettings;

public final class CampaignStub {
    public final CallChannel channel;
    public final CallSettings options;

    public CampaignStub(CallChannel channel, CallSettings options) {
        this.channel = channel;
        this.options = options;
    }
}
