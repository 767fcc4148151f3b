/*
 * Copies latitude and then longitude from a LatLonPoint into a new map LatLng; a null point throws
 * NullPointerException.
 */
package com.example.dev.zhangzhong.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德搜索的坐标转成地图的坐标
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
