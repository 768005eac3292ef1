// Stand-in for AppUpdater's DownloadService (com.king.app.updater.service), which no registry
// serves: a plain service that takes the download request ("app_update_config") and stops; it
// keeps the last requested address and downloads nothing.
package com.king.app.updater.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.Serializable;

public class DownloadService extends Service {
    /** The address of the last download requested. */
    public static volatile String lastUrl;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Serializable config = intent.getSerializableExtra("app_update_config");
            if (config instanceof A3.a_2) {
                lastUrl = ((A3.a_2) config).a;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
