// Stand-in for Firebase measurement's AppMeasurementReceiver host (a BroadcastReceiver that starts
// the measurement service), as TaggedWrapper's kind-6 role uses it.
package tracking;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ReceiverHost extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * No wake lock is taken, unlike WakefulBroadcastReceiver.startWakefulService.
     */
    public ComponentName startWakefulService(Context context, Intent intent) {
        return context.startService(intent);
    }
}
