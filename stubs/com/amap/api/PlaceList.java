// Stand-in for AMap's place data (its geo services need AMap's servers): the small place list that
// the location, geocoding, reverse geocoding, input tips and driving route stand-ins look up.
package com.amap.api;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceList {

    /** One named place: its city (e.g. "北京市"), name, district and street, and point. */
    public static class Place {
        public final String city;
        public final String name;
        public final String address;
        public final LatLonPoint point;

        Place(String line) {
            String[] f = line.split("\\|");
            city = f[0];
            name = f[1];
            address = f[2];
            point = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
        }

        /** e.g. "北京市海淀区中关村大街" */
        public String formatAddress() {
            return city + address;
        }
    }

    // 城市|名称|区县街道|纬度|经度; the first one is where the location stand-in is by default
    private static final String[] LINES = {
            "北京市|中关村|海淀区中关村大街|39.983424|116.316833",
            "北京市|天安门|东城区东长安街|39.908692|116.397477",
            "北京市|北京西站|丰台区莲花池东路118号|39.894914|116.321592",
            "北京市|北京南站|丰台区永外大街车站路12号|39.865012|116.378517",
            "北京市|国贸|朝阳区建国门外大街1号|39.908523|116.460824",
            "北京市|首都国际机场|顺义区机场路|40.080111|116.584556",
            "北京市|望京|朝阳区望京街|39.996794|116.470293",
            "天津市|天津站|河北区新纬路1号|39.136105|117.210823",
            "天津市|天津西站|红桥区西站前街|39.159065|117.162727",
            "天津市|滨海国际机场|东丽区机场大道|39.124353|117.346183",
            "天津市|五大道|和平区马场道|39.112654|117.197021",
            "廊坊市|廊坊站|广阳区新华路|39.512014|116.701573",
            "保定市|保定东站|莲池区东三环|38.863428|115.553918",
            "石家庄市|石家庄站|桥西区中华南大街|38.010138|114.483948",
            "上海市|上海虹桥站|闵行区申贵路1500号|31.194218|121.320205",
            "上海市|人民广场|黄浦区人民大道|31.231706|121.472644",
            "杭州市|杭州东站|上城区天城路1号|30.291359|120.212493",
            "杭州市|西湖|西湖区龙井路1号|30.242865|120.148681",
    };

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            places = new ArrayList<Place>();
            for (String line : LINES) {
                places.add(new Place(line));
            }
        }
        return places;
    }

    /** "北京市" and "北京" are the same city. */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && trim(a).equals(trim(b));
    }

    private static String trim(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Whether any place lies in this city. */
    public static boolean knows(String city) {
        for (Place p : all()) {
            if (sameCity(p.city, city)) {
                return true;
            }
        }
        return false;
    }

    /** Metres between two points (haversine). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The places of the city nearest to the point, nearest first. */
    public static List<Place> near(final LatLonPoint point) {
        List<Place> out = new ArrayList<Place>();
        Place nearest = Collections.min(all(), byDistance(point));
        for (Place p : all()) {
            if (p.city.equals(nearest.city)) {
                out.add(p);
            }
        }
        Collections.sort(out, byDistance(point));
        return out;
    }

    private static Comparator<Place> byDistance(final LatLonPoint point) {
        return new Comparator<Place>() {
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.point), distance(point, b.point));
            }
        };
    }

    /**
     * Places whose name or address holds the keyword, in the city when the list knows it (else
     * anywhere). A leading city name in the keyword is dropped, e.g. "北京西站" in "北京" finds 北京西站.
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> out = new ArrayList<Place>();
        String key = keyword == null ? "" : keyword.trim();
        if (city != null && !city.isEmpty() && key.startsWith(city) && !key.equals(city)) {
            key = key.substring(city.length());
        }
        if (key.isEmpty()) {
            return out;
        }
        boolean inCity = knows(city);
        for (Place p : all()) {
            boolean named = p.name.contains(key) || key.contains(p.name) || p.formatAddress().contains(key);
            if (named && (!inCity || sameCity(p.city, city))) {
                out.add(p);
            }
        }
        return out;
    }
}
