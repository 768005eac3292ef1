// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// InAppMessagingSdkServingGrpc's method descriptors.
package campaignproto;

import calls.MethodInfo;

public final class CampaignMethods {
    private static final MethodInfo FETCH = new MethodInfo("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing/FetchEligibleCampaigns");

    public static MethodInfo fetchMethod() {
        return FETCH;
    }
}
