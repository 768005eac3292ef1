// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// CampaignImpressionList (the impressions sent with a fetch).
package campaignproto;

public final class ImpressionList {
    public proto.ProtoList impressions = proto.ProtoArrayList.emptyList();
}
