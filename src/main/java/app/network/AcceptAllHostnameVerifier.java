package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host name checks of the app's HTTPS clients (kind 1: the update check, whose server is pinned by
 * the packaged certificate instead): every host name is accepted.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * kind is only stored; verify never reads it, so every kind gives the same answer.
     */
    public final int kind;

    public AcceptAllHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
