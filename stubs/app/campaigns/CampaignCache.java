// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// CampaignCacheClient (the file store of fetched campaigns and the response last written).
package app.campaigns;

import campaign.ProtoFileStore;
import campaignproto.FetchResponse;

public final class CampaignCache {
    public final ProtoFileStore store;
    public FetchResponse cachedResponse;

    public CampaignCache(ProtoFileStore store) {
        this.store = store;
    }
}
