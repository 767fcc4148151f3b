// Stand-in for AMap's location SDK (location needs a device): receives the fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
