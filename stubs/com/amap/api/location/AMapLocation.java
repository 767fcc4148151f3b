// Stand-in for AMap's location SDK (location needs a device): a fix with the address of the
// nearest place of the place list. Error code 0 means a good fix.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.PlaceList;
import com.amap.api.services.core.LatLonPoint;

public class AMapLocation extends Location {
    /** A network fix. */
    public static final int LOCATION_TYPE_WIFI = 5;

    private final PlaceList.Place place;
    private final int errorCode;

    AMapLocation(LatLonPoint point, PlaceList.Place place) {
        super("lbs");
        this.place = place;
        this.errorCode = 0;
        setLatitude(point.getLatitude());
        setLongitude(point.getLongitude());
        setAccuracy(30);
        setTime(System.currentTimeMillis());
    }

    /** No fix, e.g. 12: location is off or not allowed. */
    AMapLocation(int errorCode) {
        super("lbs");
        this.place = null;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "location failed";
    }

    public int getLocationType() {
        return LOCATION_TYPE_WIFI;
    }

    public String getAddress() {
        return place.formatAddress();
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return place.city;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.address.substring(0, place.address.indexOf('区') + 1);
    }

    public String getStreet() {
        return place.address.substring(place.address.indexOf('区') + 1);
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return place.name;
    }
}
