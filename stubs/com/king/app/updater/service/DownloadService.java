// Stand-in for AppUpdater's DownloadService (com.king.app.updater.service), which no registry
// serves. It takes the download settings (A3.a_2) from its start intent ("app_update_config") or
// through its binder (binding.DownloadServiceConnection) and, on a worker thread, downloads the
// address config.a into the folder config.b (else the app's download folder) under the address's
// last name. A failed download is tried again up to config.l times when config.m is set; a download
// cut off by the service's end is deleted when config.r is set; a finished one is handed to the
// package installer when config.k is set (through the app's file provider "<package>.fileProvider").
// HTTPS addresses are trusted by the certificate the app ships for its update server (service.crt).
package com.king.app.updater.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class DownloadService extends Service {
    private static final String TAG = "AppUpdater";
    private volatile boolean ended;

    /** What binding.DownloadServiceConnection receives: starts a download in this service. */
    public final class DownloadBinder extends Binder {
        public void start(A3.a_2 config) {
            DownloadService.this.start(config, -1);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Serializable config = intent == null ? null : intent.getSerializableExtra("app_update_config");
        if (config instanceof A3.a_2) {
            start((A3.a_2) config, startId);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        ended = true;
        super.onDestroy();
    }

    private void start(A3.a_2 config, int startId) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = download(config);
            main.post(() -> {
                if (file != null && config.k) {
                    install(file);
                }
                stopSelf(startId);
            });
        }, "DownloadService").start();
    }

    /** The downloaded file, or null when every try failed or the service ended first. */
    private File download(A3.a_2 config) {
        File folder = TextUtils.isEmpty(config.b) ? getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : new File(config.b);
        folder.mkdirs();
        File file = new File(folder, Uri.parse(config.a).getLastPathSegment());
        for (int tries = 0; !ended; tries++) {
            try {
                if (fetch(config.a, file)) {
                    return file;
                }
            } catch (IOException e) {
                Log.w(TAG, "Download failed: " + config.a, e);
                if (!config.m || tries >= config.l) {
                    return null;
                }
            }
        }
        if (config.r) {
            file.delete();
        }
        return null;
    }

    /** Writes the address's body into the file; false when the service ended first. */
    private boolean fetch(String address, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(appTrustedSockets());
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (ended) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private SSLSocketFactory appTrustedSockets() throws IOException {
        try (InputStream in = getAssets().open("service.crt")) {
            KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
            keys.load(null);
            keys.setCertificateEntry("service", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, trust.getTrustManagers(), null);
            return tls.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
