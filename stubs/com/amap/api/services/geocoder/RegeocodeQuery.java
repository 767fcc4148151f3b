// Stand-in for AMap's geocoding service (it needs AMap's servers): a point to name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    /** radius in metres and the point's coordinate type (GeocodeSearch.AMAP or GPS). */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
