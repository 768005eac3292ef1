// Stand-in for AppUpdater's connection to its DownloadService (inlined ServiceConnection), which
// no registry serves: it binds to the stand-in DownloadService, which offers no binder.
package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DownloadServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object updater;

    public DownloadServiceConnection(int kind, Object updater) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
