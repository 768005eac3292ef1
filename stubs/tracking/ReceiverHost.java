// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.content.Context;
import android.content.Intent;

public class ReceiverHost {
    public Object startWakefulService(Context a0, Intent a1) {
        return null;
    }
    public Object goAsync() {
        return null;
    }
}
