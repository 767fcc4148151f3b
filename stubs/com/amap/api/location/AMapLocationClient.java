// Stand-in for AMap's location SDK (location needs a device): reports the point of the system
// property "amap.location" ("lat,lon"; by default the first place of com.amap.api.PlaceList), with
// the city and address of the nearest place, later on the main thread; "off" gives no fix (error 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceList;
import com.amap.api.services.core.LatLonPoint;

public class AMapLocationClient {
    public static final String POINT_SETTING = "amap.location";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** One fix, then (unless once) one every interval until stopped. */
    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            public void run() {
                if (!started) {
                    return;
                }
                listener.onLocationChanged(fix());
                if (option.isOnceLocation()) {
                    started = false;
                } else {
                    main.postDelayed(this, option.getInterval());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
    }

    private static AMapLocation fix() {
        LatLonPoint point = PlaceList.all().get(0).point;
        String setting = System.getProperty(POINT_SETTING);
        if ("off".equals(setting)) {
            return new AMapLocation(12);
        }
        if (setting != null && setting.contains(",")) {
            String[] f = setting.split(",");
            point = new LatLonPoint(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()));
        }
        return new AMapLocation(point, PlaceList.near(point).get(0));
    }
}
