// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// Utilities: the hash of an installed package's signature.
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class AnalyticsUtils {
    /** First 8 bytes of the MD5 of the first signing certificate; 0 when unknown. */
    public long computeAppHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return 0L;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            long hash = 0;
            for (int i = 7; i >= 0; i--) {
                hash = (hash << 8) | (digest[i] & 0xFF);
            }
            return hash;
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * The campaign parameters of a referrer query (utm_campaign, utm_source, utm_medium, gclid,
     * utm_term, utm_content, aclid, cp1, anid, utm_id...), or null when it names no campaign.
     */
    public android.os.Bundle parseCampaignParams(android.net.Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        String[][] keys = {{"utm_campaign", "campaign"}, {"utm_source", "source"}, {"utm_medium", "medium"},
                {"gclid", "gclid"}, {"utm_term", "term"}, {"utm_content", "content"}, {"aclid", "aclid"},
                {"cp1", "cp1"}, {"anid", "anid"}, {"utm_id", "campaign_id"}};
        android.os.Bundle params = new android.os.Bundle();
        for (String[] key : keys) {
            String value = uri.getQueryParameter(key[0]);
            if (value != null && !value.isEmpty()) {
                params.putString(key[1], value);
            }
        }
        if (!params.containsKey("campaign") && !params.containsKey("source") && !params.containsKey("medium") && !params.containsKey("gclid")) {
            return null;
        }
        return params;
    }
}
