// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: the CCT backend (its connectivity manager).
package network;

import android.net.ConnectivityManager;

public final class NetworkBackend implements backends.Backend {
    public final ConnectivityManager connectivityManager;

    public NetworkBackend(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
