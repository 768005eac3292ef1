// Stand-in for Firebase In-App Messaging display internals that the first commit holds renamed (no
// registry serves them under these names), called members only: RenewableTimer's countdown: when it finishes, a Runnable callback is run.
package timers;

import android.os.CountDownTimer;

public final class CallbackCountDownTimer extends CountDownTimer {
    public final Object callback;

    public CallbackCountDownTimer(long millis, Object callback) {
        super(millis, 1000L);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
