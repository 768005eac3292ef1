/*
 * Checks network connectivity through Android's ConnectivityManager and offers static HTTP
 * helpers. isNetworkConnected needs the component to be initialized first. openConnection returns
 * a configured HttpURLConnection that can be passed to readStream, which drains the whole response
 * body into a byte array. Neither helper needs an instance or an initialized component.
 */
package measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class NetworkComponent extends UploadServiceComponent {
    public NetworkComponent(UploadService uploadService) {
        super(uploadService);
    }

    @Override
    public final boolean isEnabled() {
        // initialize in the base class calls this but ignores the result.
        return false;
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException ignored) {
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public static HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setDefaultUseCaches(false);
            // Connect waits up to 60 s and read up to 61 s, and because redirects are not followed
            // a 3xx response reaches the caller as is.
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        // Reached when the URL's scheme yields a connection that is not HTTP.
        throw new IOException("Failed to obtain HTTP connection");
    }

    public static byte[] readStream(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and a 0 also ends the loop; at most 1024 bytes
                // are copied per pass.
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            // The stream is closed on any failure before the error is rethrown; on success it is
            // closed after the loop.
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return byteArray;
    }
}
