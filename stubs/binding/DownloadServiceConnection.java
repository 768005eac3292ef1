// Stand-in for AppUpdater's connection to its DownloadService (inlined ServiceConnection), which
// no registry serves: once bound, it hands the updater's download settings to the service.
package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.service.DownloadService;

public class DownloadServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object updater;

    public DownloadServiceConnection(int kind, Object updater) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((DownloadService.DownloadBinder) service).start((A3.a_2) ((AppUpdater) updater).config);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
