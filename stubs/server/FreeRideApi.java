// Stand-in for the app's server: the free-ride (顺风车) endpoints: publishing a passenger's trip, its price,
// finding drivers' trips, requesting a driver, and the driver's answer (played by a test or an admin).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A passenger's trip is a Store.Trip with user_id set; drivers' trips have user_id 0. A driver's
 * trip fits a passenger's start and end when both lie within {@link #NEAR_KM}; it fits a published
 * trip when, besides, it leaves within {@link #TIME_WINDOW} of it, has the seats and its driver the
 * driving years asked for. sort: "0" 智能排序 (pick-up plus drop-off distance), "1" 时间最早,
 * "2" 价格最低, "3" 距离最近 (pick-up distance).
 */
public class FreeRideApi {

    static final double NEAR_KM = 10;
    static final int TIME_WINDOW = 12 * 3600;
    /** Price per seat: a start fee and a price per km, at least the start fee. */
    static final double START_FEE = 10, PER_KM = 1.2;
    /** Alerts of the driver's answer, as MyAllProjectReceiver recognises them. */
    public static final String AGREED = "同意您的顺风车请求", REFUSED = "拒绝您的顺风车请求";

    private final Store store;

    public FreeRideApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, ApiServer.Handler> handlers) {
        handlers.put("shunfengche/publish-shunfengche", this::publish);
        handlers.put("price/shunfengche-calculate-price", this::price);
        handlers.put("shunfengche/shunfengche-list", this::matching);
        handlers.put("shunfengche/search-the-trip", this::search);
        handlers.put("shunfengche/get-current-shunfengcheid", this::current);
        handlers.put("shunfengche/delete-travel", this::cancelTrip);
        handlers.put("shunfengche/riding-request", this::request);
    }

    /** uid, sid, origin/destination with lon/lat, seat_num, start_time, price ("" = none), reference_price, ... */
    Map<String, Object> publish(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        if (current(u) != null) {
            throw new Store.ApiError("您还有未完成的行程，请先取消");
        }
        Store.Trip t = new Store.Trip();
        t.user_id = u.id;
        t.service_type = Integer.parseInt(r.need("service_type"));
        r.needPlaces(t);
        t.seat_num = Integer.parseInt(r.need("seat_num"));
        t.start_time = Store.seconds(r.need("start_time"));
        checkRide(t.seat_num, t.start_time);
        t.price = r.get("price") == null ? "" : r.get("price").trim();
        t.reference_price = r.need("reference_price");
        t.driving_years = r.get("driving_years") == null || r.get("driving_years").trim().isEmpty()
                ? 0 : Integer.parseInt(r.get("driving_years").trim());
        t.created_at = Store.now();
        store.addTrip(t);
        return ApiServer.ok().with("id", t.id);
    }

    /** Refuses a passenger's ride of no seats or leaving in the past. */
    static void checkRide(int seats, int start) {
        if (seats < 1 || start <= Store.now()) {
            throw new Store.ApiError(seats < 1 ? "乘车人数不正确" : "出发时间已过");
        }
    }

    /** distance (km), service_type, num: price per seat (int) and pincheprice, the whole fare for num seats. */
    Map<String, Object> price(ApiServer.Request r) {
        double km = Double.parseDouble(r.need("distance"));
        int num = Integer.parseInt(r.need("num"));
        int price = (int) Math.round(Math.max(START_FEE, START_FEE + PER_KM * km));
        return ApiServer.ok().with("price", price).with("pincheprice", String.valueOf(price * num));
    }

    /** is_driver, count, by_no, service_type, sort, stroke_id: drivers' trips fitting the passenger's trip. */
    Map<String, Object> matching(ApiServer.Request r) {
        Store.Trip mine = store.trip(Integer.parseInt(r.need("stroke_id")));
        if (mine == null || mine.user_id == 0) {
            throw new Store.ApiError("行程不存在");
        }
        List<Store.Trip> fit = new ArrayList<Store.Trip>();
        if (mine.status == Store.TRIP_ACTIVE) {
            for (Store.Trip t : near(store, mine.service_type, NEAR_KM, mine.origin_lon, mine.origin_lat,
                    mine.destination_lon, mine.destination_lat)) {
                if (Math.abs(t.start_time - mine.start_time) <= TIME_WINDOW && freeSeats(store, t) >= mine.seat_num
                        && store.driver(t.driver_id).driving_years >= mine.driving_years) {
                    fit.add(t);
                }
            }
        }
        return answer(fit, r, mine.origin_lon, mine.origin_lat, mine.destination_lon, mine.destination_lat);
    }

    /** is_driver, service_type, origin/destination with lon/lat, count, by_no, sort: drivers' trips near both. */
    Map<String, Object> search(ApiServer.Request r) {
        String olon = r.need("origin_lon"), olat = r.need("origin_lat");
        String dlon = r.need("destination_lon"), dlat = r.need("destination_lat");
        return answer(near(store, Integer.parseInt(r.need("service_type")), NEAR_KM, olon, olat, dlon, dlat),
                r, olon, olat, dlon, dlat);
    }

    /** uid, sid: the caller's trip under way, {id}, or null. */
    Map<String, Object> current(ApiServer.Request r) {
        Store.Trip t = current(store.auth(r.form));
        return ApiServer.ok().with("shunfengche", t == null ? null : new ApiServer.Json().with("id", t.id));
    }

    /** shunfengche_id, uid, sid: cancels the caller's own trip and the requests still unanswered on it. */
    Map<String, Object> cancelTrip(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        Store.Trip t = store.trip(Integer.parseInt(r.need("shunfengche_id")));
        if (t == null || t.user_id != u.id || t.status != Store.TRIP_ACTIVE) {
            throw new Store.ApiError("行程不存在或已结束");
        }
        t.status = Store.TRIP_CANCELLED;
        for (Store.Order o : store.orders(u.id)) {
            if (o.ckshunfengche_id == t.id && o.order_status == 0) {
                o.order_status = 8;
            }
        }
        return ApiServer.ok();
    }

    /** uid, sid, shunfengche_id (my trip), is_driver, service_type, drivershunfengche_id: a new order, status 0. */
    Map<String, Object> request(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        Store.Trip mine = store.trip(Integer.parseInt(r.need("shunfengche_id")));
        Store.Trip theirs = store.trip(Integer.parseInt(r.need("drivershunfengche_id")));
        if (mine == null || mine.user_id != u.id || mine.status != Store.TRIP_ACTIVE) {
            throw new Store.ApiError("您还未发布行程");
        }
        return ApiServer.ok().with("order_id", newOrder(store, mine, theirs).id);
    }

    /**
     * A new order (order_status 0) of the passenger's trip with the driver's trip, when the driver's trip
     * has not left, has the seats, and the passenger's trip has no order waiting or accepted.
     */
    static Store.Order newOrder(Store store, Store.Trip mine, Store.Trip theirs) {
        if (theirs == null || theirs.user_id != 0 || theirs.status != Store.TRIP_ACTIVE
                || theirs.start_time <= Store.now()) {
            throw new Store.ApiError("该车主的行程已结束");
        }
        if (freeSeats(store, theirs) < mine.seat_num) {
            throw new Store.ApiError("车主的空余座位不足");
        }
        for (Store.Order o : store.orders(mine.user_id)) {
            if (o.ckshunfengche_id == mine.id && o.order_status <= 2) {
                throw new Store.ApiError(o.order_status == 0 ? "您已发出请求，请等待车主应答" : "您的行程已有车主接单");
            }
        }
        Store.Order o = new Store.Order();
        o.service_type = mine.service_type;
        o.user_id = mine.user_id;
        o.driver_id = theirs.driver_id;
        o.ckshunfengche_id = mine.id;
        o.drivershunfengche_id = theirs.id;
        o.appointment_time = theirs.start_time;
        o.setPlaces(mine);
        o.seat_num = mine.seat_num;
        o.transaction_price = Store.money(new BigDecimal(theirs.price).multiply(new BigDecimal(mine.seat_num)));
        return store.addOrder(o);
    }

    /**
     * The driver answers a request (done by whoever plays the driver), as {@link #answer}; the deposit stays as
     * it was (a free ride's unpaid, an intercity one's maybe paid). Returns the push sent to the passenger.
     */
    public static Store.Push answerRequest(Store store, int orderId, boolean agree) {
        synchronized (store) {
            Store.Order o = answer(store, store.order(orderId), agree);
            return PushApi.push(o, agree ? AGREED : REFUSED,
                    new ApiServer.Json().with("order_id", o.id).with("order_sn", o.order_sn));
        }
    }

    // ---- helpers ----

    /** A waiting order (0) agreed → 1, its seats now taken on the driver's trip; refused → 8, a paid deposit back. */
    static Store.Order answer(Store store, Store.Order o, boolean agree) {
        if (o == null || o.order_status != 0) {
            throw new Store.ApiError("没有待应答的请求");
        }
        if (agree) {
            if (freeSeats(store, store.trip(o.drivershunfengche_id)) < o.seat_num) {
                throw new Store.ApiError("车主的空余座位不足");
            }
            o.order_status = 1;
        } else {
            OrdersApi.refund(store, o, "司机拒绝退还定金");
            o.order_status = 8;
        }
        return o;
    }

    /** The user's own trips still on, newest first. */
    static List<Store.Trip> activeTrips(Store store, int userId) {
        return Store.select(store.trips(), t -> t.user_id == userId && t.status == Store.TRIP_ACTIVE, true);
    }

    private Store.Trip current(Store.User u) {
        List<Store.Trip> mine = activeTrips(store, u.id);
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The seats of a driver's trip not taken by an accepted order (order_status 1 to 7). */
    public static int freeSeats(Store store, Store.Trip t) {
        return freeSeats(store, t, 1);
    }

    /** The seats of a driver's trip not held by an order of order_status fromStatus to 7. */
    static int freeSeats(Store store, Store.Trip t, int fromStatus) {
        int taken = 0;
        for (Store.Order o : store.allOrders()) {
            if (o.drivershunfengche_id == t.id && o.order_status >= fromStatus && o.order_status <= 7) {
                taken += o.seat_num;
            }
        }
        return t.seat_num - taken;
    }

    /** Drivers' trips of the service, not yet left, with free seats, starting and ending within km of the points. */
    static List<Store.Trip> near(Store store, int serviceType, double km, String olon, String olat, String dlon, String dlat) {
        return Store.select(store.trips(), t -> t.user_id == 0 && t.service_type == serviceType
                && t.status == Store.TRIP_ACTIVE && t.start_time > Store.now() && freeSeats(store, t) > 0
                && Store.km(t.origin_lon, t.origin_lat, olon, olat) <= km
                && Store.km(t.destination_lon, t.destination_lat, dlon, dlat) <= km, false);
    }

    /** Sorts by the request's sort, pages by by_no/count, and answers the route item shape. */
    private Map<String, Object> answer(List<Store.Trip> trips, ApiServer.Request r, final String olon, final String olat,
                                       final String dlon, final String dlat) {
        final String sort = r.get("sort") == null ? "0" : r.get("sort");
        Collections.sort(trips, new Comparator<Store.Trip>() {
            public int compare(Store.Trip a, Store.Trip b) {
                return Double.compare(key(a), key(b));
            }

            double key(Store.Trip t) {
                double pickUp = Store.km(t.origin_lon, t.origin_lat, olon, olat);
                switch (sort) {
                    case "1":
                        return t.start_time;
                    case "2":
                        return Double.parseDouble(t.price);
                    case "3":
                        return pickUp;
                    default:
                        return pickUp + Store.km(t.destination_lon, t.destination_lat, dlon, dlat);
                }
            }
        });
        List<Object> items = new ArrayList<Object>();
        for (Store.Trip t : Store.page(trips, r.get("by_no"), r.get("count"))) {
            Store.Driver d = store.driver(t.driver_id);
            items.add(new ApiServer.Json().with("id", t.id).with("avatar", d.avatar).with("nickname", d.nickname)
                    .with("gender", d.gender).with("mobile", d.mobile).with("license_plate", d.license_plate)
                    .with("car_version", d.car_version).with("car_color", d.car_color)
                    .with("start_time", t.start_time).with("origin", t.origin).with("destination", t.destination)
                    .with("seat_num", freeSeats(store, t)).with("price", t.price).with("decade", OrdersApi.decade(t)));
        }
        return ApiServer.ok().with("shunfengches", items);
    }
}
