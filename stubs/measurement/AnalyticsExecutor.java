// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the owner of delayed tasks (its state check and its main-thread handler).
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class AnalyticsExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void checkState() {
    }

    public Handler scheduler() {
        return handler;
    }
}
