// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package tracking;

import android.content.BroadcastReceiver;

import android.os.Bundle;
import android.content.Context;

public class InstallReferrerTask implements Runnable {
    @Override
    public void run() {
    }

    public InstallReferrerTask(Tracker a0, long a1, Bundle a2, Context a3, TrackerLog a4, android.content.BroadcastReceiver.PendingResult a5) {
    }
}
