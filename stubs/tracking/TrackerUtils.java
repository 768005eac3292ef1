// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.net.Uri;

public class TrackerUtils {
    public Object parseCampaign(Uri a0) {
        return null;
    }
}
