// Stand-in for AMapLocationListener of the AMap location SDK, which no registry serves (A0.c_2 of the first commit).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
