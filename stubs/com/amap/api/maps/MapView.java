// Stand-in for AMap's 3D map view (its renderer's native code does not load off a device): a plain
// grey area holding an AMap that keeps markers, lines and camera in memory; a tap on it is turned
// into a point around the camera's target (Web Mercator scale at the camera's zoom) and handed to
// the map's click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xE8, 0xDC));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            LatLng target = map.getCameraPosition().target;
            // degrees of longitude per pixel at this zoom (256-pixel tiles)
            double scale = 360.0 / (256 * Math.pow(2, map.getCameraPosition().zoom)) / getResources().getDisplayMetrics().density;
            map.click(new LatLng(target.latitude - (event.getY() - getHeight() / 2f) * scale,
                    target.longitude + (event.getX() - getWidth() / 2f) * scale));
        }
        return true;
    }
}
