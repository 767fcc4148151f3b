// Stand-in for the app's server: the intercity (城际车) endpoint: publishing an intercity ride, which is
// given at once to a driver's intercity trip on that line.
package server;

import java.math.BigDecimal;
import java.util.Map;

/**
 * An intercity ride becomes an order (service_type 12) on the drivers' intercity trip that starts and
 * ends within {@link #NEAR_KM} of the passenger's points, leaves within {@link #TIME_WINDOW} of the asked
 * time (the nearest in time) and has the seats free. The order stays 客户发单 (0) until the driver answers;
 * its deposit is paid right away (OrdersApi). The passenger's offer is the fare, at least the trip's price
 * per seat times the seats.
 */
class IntercityApi {
    static final double NEAR_KM = 20;
    static final int TIME_WINDOW = 3 * 3600;

    private final Store store;

    IntercityApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ApiServer.Handler> handlers) {
        handlers.put("shunfengche/publish-intercity", this::publish);
    }

    /**
     * uid, sid, origin/destination with lon/lat, service_type "12", seat_num, start_time, reference_price
     * (the offer), offer_duration, offer_distance: order_id and intercity, the driver's trip with the driver.
     */
    Map<String, Object> publish(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        if (!"12".equals(r.need("service_type"))) {
            throw new Store.ApiError("service_type 只能是 12（城际车）");
        }
        int seats = Integer.parseInt(r.need("seat_num"));
        int start = Store.seconds(r.need("start_time"));
        FreeRideApi.checkRide(seats, start);
        Store.Trip line = null;
        for (Store.Trip t : FreeRideApi.near(store, 12, NEAR_KM, r.need("origin_lon"), r.need("origin_lat"),
                r.need("destination_lon"), r.need("destination_lat"))) {
            if (Math.abs(t.start_time - start) <= TIME_WINDOW && FreeRideApi.freeSeats(store, t, 0) >= seats
                    && (line == null || Math.abs(t.start_time - start) < Math.abs(line.start_time - start))) {
                line = t;
            }
        }
        if (line == null) {
            throw new Store.ApiError("该时段暂无城际车，请换个时间");
        }
        BigDecimal least = new BigDecimal(line.price).multiply(new BigDecimal(seats));
        BigDecimal offer = new BigDecimal(r.need("reference_price"));
        if (offer.compareTo(least) < 0) {
            throw new Store.ApiError("出价不能低于" + Store.money(least) + "元（每人" + line.price + "元）");
        }
        Store.Order o = new Store.Order();
        o.service_type = 12;
        o.user_id = u.id;
        o.driver_id = line.driver_id;
        o.drivershunfengche_id = line.id;
        o.appointment_time = start;
        r.needPlaces(o);
        o.seat_num = seats;
        o.transaction_price = Store.money(offer);
        store.addOrder(o);
        Store.Driver d = store.driver(line.driver_id);
        ApiServer.Json intercity = new ApiServer.Json().with("id", line.id).with("mobile", d.mobile)
                .with("car_version", d.car_version).with("license_plate", d.license_plate).with("gender", d.gender)
                .with("avatar", d.avatar).with("nickname", d.nickname).with("service_type", "12")
                .withPlaces(line).with("start_time", "" + line.start_time)
                .with("seat_num", "" + FreeRideApi.freeSeats(store, line, 0)).with("request_num", "" + seats).with("max_num", "" + line.seat_num)
                .with("reference_price", o.transaction_price).with("is_driver", 1).with("price", line.price)
                .with("created_at", line.created_at);
        return ApiServer.ok().with("order_id", o.id).with("intercity", intercity);
    }
}
