// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// GrpcClient (the blocking stub the fetch goes through).
package campaign;

import campaignproto.CampaignStub;

public final class CampaignClient {
    public final CampaignStub stub;

    public CampaignClient(CampaignStub stub) {
        this.stub = stub;
    }
}
