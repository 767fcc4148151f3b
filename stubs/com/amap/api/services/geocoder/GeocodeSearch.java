// Stand-in for AMap's geocoding service (it needs AMap's servers): names and points are looked up in
// the place list (com.amap.api.PlaceList); answers come back later on the main thread, code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceList;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Point → the nearest place's city and address, with the places of that city within the query's radius as POIs. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        List<PlaceList.Place> near = PlaceList.near(query.getPoint());
        List<PoiItem> pois = new ArrayList<PoiItem>();
        for (PlaceList.Place p : near) {
            if (PlaceList.distance(query.getPoint(), p.point) <= query.getRadius()) {
                pois.add(new PoiItem(p.name, p.point));
            }
        }
        final RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(near.get(0).formatAddress(), near.get(0).city, pois));
        main.post(new Runnable() {
            public void run() {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Name (in a city) → the points of the places that match it; none when nothing does. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
        for (PlaceList.Place p : PlaceList.search(query.getLocationName(), query.getCity())) {
            found.add(new GeocodeAddress(p.formatAddress(), p.point));
        }
        final GeocodeResult result = new GeocodeResult(query, found);
        main.post(new Runnable() {
            public void run() {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
