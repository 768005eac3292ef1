// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// CampaignProto.ThickContent (triggers, test flag, metadata with the campaign id).
package app.campaigninfo;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfo implements java.io.Serializable {
    public List triggers = new ArrayList();
    public boolean testCampaign;
    public Metadata metadata = new Metadata();

    public Metadata getMetadata() {
        return metadata;
    }

    /** CampaignProto.VanillaCampaignPayload / experimental payload: the campaign id. */
    public static final class Metadata implements java.io.Serializable {
        public String campaignId;
    }
}
