// Stand-in for the AMap location SDK internals that the first commit holds renamed (no registry
// serves AMap): called members only. The system LocationManager path stays the app's own.
// The SDK's location manager: the options and a message handler; it never locates.
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.locationapi.LocationCallback;
import app.locationapi.LocationOption;

public class LocationController {
    public LocationOption option = new LocationOption();
    public Handler handler;

    public LocationController(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void sendMessage(int what, long delay, Object obj) {
    }

    public void sendMessage(int what, long delay, LocationCallback callback) {
    }
}
