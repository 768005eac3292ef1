// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.os.Bundle;

import android.net.Uri;

public class TrackerUtils {
    public Bundle parseCampaign(Uri a0) {
        return null;
    }
}
