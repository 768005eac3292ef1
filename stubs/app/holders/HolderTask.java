// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// a step holding an owner and a value; kind 28 stores a written response as the campaign
// cache's current one (the cache's doOnComplete). Other kinds only hold their two values.
package app.holders;

import app.campaigns.CampaignCache;
import campaignproto.FetchResponse;
import io.reactivex.rxjava3.functions.Action;

public final class HolderTask implements Action {
    public final Object holder;
    public final int kind;
    public final Object data;

    public HolderTask(Object holder, int kind, Object data) {
        this.holder = holder;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((CampaignCache) holder).cachedResponse = (FetchResponse) data;
        }
    }
}
