// Stand-in for AMap's map (its renderer needs a device): camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    /** Centres the bounds, zoomed so that their larger side spans about a 256-pixel tile. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current) {
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                float zoom = span <= 0 ? 19 : (float) Math.min(19, Math.max(3, Math.log(360 / span) / Math.log(2)));
                return new CameraPosition(new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2), zoom);
            }
        };
    }
}
