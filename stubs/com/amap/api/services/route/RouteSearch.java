// Stand-in for AMap's route planning (it needs AMap's servers): a driving route is the straight line
// between the points, its length the straight-line distance times a road factor, driven at an
// average town speed; the answer comes back later on the main thread, code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceList;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Roads are this much longer than the straight line. */
    private static final double ROAD_FACTOR = 1.3;
    /** Average driving speed, metres a second (36 km/h). */
    private static final double SPEED = 10;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Without both points there is no route (code 3003, as AMap answers a missing point). */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final LatLonPoint from = query.getFromAndTo().getFrom();
        final LatLonPoint to = query.getFromAndTo().getTo();
        main.post(new Runnable() {
            public void run() {
                if (from == null || to == null) {
                    listener.onDriveRouteSearched(null, 3003);
                    return;
                }
                float distance = (float) (PlaceList.distance(from, to) * ROAD_FACTOR);
                DrivePath path = new DrivePath(distance, (long) (distance / SPEED),
                        Collections.singletonList(new DriveStep(Arrays.asList(from, to))));
                listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
