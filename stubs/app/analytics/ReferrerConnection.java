// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// The install-referrer service connection: it keeps the reporter and package name; nothing is read
// from the service here.
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ReferrerConnection implements ServiceConnection {
    public final Object reporter;
    public final String packageName;

    public ReferrerConnection(Object reporter, String packageName) {
        this.reporter = reporter;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
