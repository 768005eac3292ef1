// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// A background step for a context (code 4: resend a pending privacy report); sends nothing.
package app.location;

import android.content.Context;

public class ContextTask implements Runnable {
    public final Context context;
    public final int code;

    public ContextTask(Context context, int code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void run() {
    }
}
