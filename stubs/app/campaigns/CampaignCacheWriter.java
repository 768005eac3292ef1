// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the stream manager's step that writes a fetched response to the campaign cache.
package app.campaigns;

public final class CampaignCacheWriter {
    public final CampaignCache cache;

    public CampaignCacheWriter(CampaignCache cache) {
        this.cache = cache;
    }
}
