// Stand-in for Firebase In-App Messaging display internals that the first commit holds renamed (no
// registry serves them under these names), called members only: RenewableTimer (the running countdown).
package timers;

import android.os.CountDownTimer;

public final class ResettableTimer {
    public CountDownTimer timer;

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
