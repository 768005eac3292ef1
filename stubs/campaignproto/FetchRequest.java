// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// FetchEligibleCampaignsRequest (project number, impressions, client signals, client app).
package campaignproto;

import proto.Message;
import proto.MessageBuilder;

public final class FetchRequest extends Message {
    public static final FetchRequest DEFAULT_INSTANCE = new FetchRequest();
    public String projectNumber = "";
    public proto.ProtoList impressions = proto.ProtoArrayList.emptyList();
    public signals.ClientSignals signals;
    public ClientApp clientApp;

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return this;
            case 4:
                return new FetchRequestBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
