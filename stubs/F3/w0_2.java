// Stand-in for the location manager inside the AMap location SDK (held renamed as F3.w0_2 by the
// first commit), which no registry serves: it takes its fixes from the platform LocationManager's
// GPS provider and hands each one to the listener on the main thread as an AMapLocation, inside
// China in GCJ-02 as AMap does.
package F3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.coordinate.Coordinate;
import app.geo.CoordinateConverter;

public final class w0_2 implements LocationListener {
    public static final int REGISTER_LISTENER = 1002;
    public static final int START = 1003;
    public static final int STOP = 1004;
    public static final int UNREGISTER_LISTENER = 1005;
    public static final int DESTROY = 1011;
    public static final int SET_OPTION = 1018;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AMapLocationListener listener;
    public AMapLocationClientOption option = new AMapLocationClientOption();
    /** Started. */
    public boolean g;
    /** Destroyed. */
    public boolean q;

    public w0_2(Context context) {
        this.context = context;
    }

    /** Sends a command to the manager, after delay ms; commands run in the order they were sent. */
    public final void b(final int what, long delay, final Object obj) {
        handler.postDelayed(() -> handle(what, obj), delay);
    }

    private void handle(int what, Object obj) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (what) {
            case REGISTER_LISTENER:
                listener = (AMapLocationListener) obj;
                return;
            case SET_OPTION:
                option = (AMapLocationClientOption) obj;
                return;
            case START: {
                if (q) {
                    return;
                }
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    AMapLocation failure = new AMapLocation("");
                    failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                    failure.setErrorInfo("缺少定位权限");
                    deliver(failure);
                    return;
                }
                g = true;
                // Only GPS is asked, at the option's interval; other option settings go unused, so
                // a once-only option keeps delivering fixes in this stub, unlike AMap, which stops
                // after the first.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, this, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) {
                    onLocationChanged(last);
                }
                return;
            }
            case STOP:
                g = false;
                manager.removeUpdates(this);
                return;
            case UNREGISTER_LISTENER:
                if (obj == null || obj == listener) {
                    listener = null;
                }
                return;
            case DESTROY:
                g = false;
                manager.removeUpdates(this);
                listener = null;
                return;
            default:
        }
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!g) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        Coordinate gcj02 = CoordinateConverter.convert1To2(location.getLongitude(), location.getLatitude());
        fix.setLongitude(gcj02.lng);
        fix.setLatitude(gcj02.lat);
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setGpsAccuracyStatus(AMapLocation.GPS_ACCURACY_GOOD);
        deliver(fix);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
