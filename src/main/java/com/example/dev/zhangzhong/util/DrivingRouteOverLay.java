/*
 * Draws one DrivePath on an AMap. addToMap flattens every step's points into routePoints, draws
 * them as one polyline and adds start, end and step markers. Markers and lines are kept in lists
 * so removeFromMap can take them off. zoomToSpan fits the camera to start, end and the stored
 * points. The colour and marker-visibility settings are read when addToMap runs, so they must be
 * set before it.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.example.dev.zhangzhong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点、终点、各路段起点（节点）的标记和路线。不画途经点
 */
public class DrivingRouteOverLay {
    private AMap aMap;
    private DrivePath drivePath;
    private LatLonPoint start;
    private LatLonPoint end;
    /**
     * Both default to true: a green line and visible step markers.
     */
    private boolean colorfulLine = true;
    private boolean nodeIconVisible = true;
    /**
     * Everything added to the map is tracked here, because AMap objects can only be removed
     * through their handles.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> lines = new ArrayList<>();
    /**
     * Holds the flattened route. It is filled by addToMap and read by zoomToSpan, and
     * removeFromMap leaves it in place.
     */
    private List<LatLng> routePoints = new ArrayList<>();

    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
    }

    /**
     * 是否用颜色（绿色）表示路况，否则为蓝色
     */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    /**
     * 节点标记是否显示
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * routePoints is rebuilt on each call, but markers and lines accumulate. Calling it twice
     * without removeFromMap draws the route twice.
     */
    public void addToMap() {
        routePoints.clear();
        for (DriveStep step : drivePath.getSteps()) {
            // The first step gets no marker because the start marker covers it. A three-step path
            // gets two step markers, each at its step's first point.
            if (!routePoints.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))
                        .visible(nodeIconVisible)));
            }
            for (LatLonPoint point : step.getPolyline()) {
                routePoints.add(AMapUtil.convertToLatLng(point));
            }
        }
        // A single polyline covers the whole route, 18 pixels wide: green when colorful, blue
        // otherwise.
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(routePoints).width(18)
                .color(colorfulLine ? Color.rgb(0x2E, 0xB8, 0x4B) : Color.rgb(0x3A, 0x7B, 0xD5))));
        markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(start)).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.myposition))));
        markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(end)).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_place))));
    }

    /**
     * Removes every tracked object, then clears both lists, so a later addToMap starts fresh.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        markers.clear();
        lines.clear();
    }

    /**
     * 移动镜头，让整条路线可见
     */
    public void zoomToSpan() {
        // Start and end are always included. Before addToMap they are the only points, so the
        // camera frames just those two.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(AMapUtil.convertToLatLng(start)).include(AMapUtil.convertToLatLng(end));
        for (LatLng point : routePoints) {
            bounds.include(point);
        }
        // 50 is the padding in pixels around the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
