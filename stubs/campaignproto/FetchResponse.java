// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// FetchEligibleCampaignsResponse (the campaigns, app.campaigninfo.CampaignInfo, and when they expire).
package campaignproto;

import proto.Message;
import proto.MessageBuilder;

public final class FetchResponse extends Message {
    public static final FetchResponse DEFAULT_INSTANCE = new FetchResponse();
    public proto.ProtoList messages = proto.ProtoArrayList.emptyList();
    public long expirationMillis;

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return this;
            case 4:
                return new FetchResponseBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
