// Stand-in for the app's server: a driver's offer to a passenger's published free ride and the passenger's
// reply to it (shunfengche/reply, shunfengche/get-driver-details), and the pushes the driver's side sends
// (offer, at the start point, passenger on board, arrival), played by a test.
package server;

import java.util.Map;

import server.ApiServer.Json;
import server.ApiServer.Request;

import static server.ApiServer.ok;

/**
 * A driver's offer is an order of the passenger's trip with the driver's trip, order_status 0, as a
 * passenger's request is; the passenger agrees (→ 1, deposit unpaid) or refuses (→ 8). The pushes carry
 * the alert and the extras (EXTRA_EXTRA) that MyAllProjectReceiver reads (notes/core.md §5).
 */
public class PushApi {
    /** The alerts, as MyAllProjectReceiver tells them apart; an offer's alert is any other text. */
    public static final String OFFER = "车主%s愿意搭载您，请查看", AT_START = "司机已到达起点，请上车",
            ON_BOARD = "车主已确认上车", ARRIVED = "司机已确认到达目的地，请支付车费";

    private final Store store;

    public PushApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, ApiServer.Handler> h) {
        h.put("shunfengche/reply", this::reply);
        h.put("shunfengche/get-driver-details", this::driverDetails);
    }

    /** is_driver ("0": the passenger answers), order_sn, service_type, response_code ("1" agree, "0" refuse), uid, sid. */
    Map<String, Object> reply(Request r) {
        Store.User u = store.auth(r.form);
        Store.Order o = store.orderBySn(r.need("order_sn"));
        if (o.user_id != u.id || !"0".equals(r.need("is_driver"))
                || !r.need("service_type").equals("" + o.service_type)) {
            throw new Store.ApiError("订单不存在");
        }
        String code = r.need("response_code");
        if (!code.equals("1") && !code.equals("0")) {
            throw new Store.ApiError("应答不正确");
        }
        FreeRideApi.answer(store, o, code.equals("1"));
        return ok();
    }

    /** order_sn: the order, its places as JSON text. */
    Map<String, Object> driverDetails(Request r) {
        Store.Order o = store.orderBySn(r.need("order_sn"));
        return ok().with("order", OrdersApi.places(new Json().with("id", o.id), o, true));
    }

    // ---- the driver's side ----

    /** The driver offers his trip to a passenger's published trip: a new order (0) and the card pushed to the passenger. */
    public static Store.Push offer(Store store, Store.Trip driverTrip, Store.Trip passengerTrip) {
        synchronized (store) {
            if (passengerTrip.user_id == 0 || passengerTrip.status != Store.TRIP_ACTIVE) {
                throw new Store.ApiError("乘客的行程已结束");
            }
            Store.Order o = FreeRideApi.newOrder(store, passengerTrip, driverTrip);
            return push(o, String.format(OFFER, store.driver(o.driver_id).nickname), new Json().with("msg_desc", card(store, o)));
        }
    }

    /** The driver is at the start point of an accepted order: the passenger is asked to board. */
    public static Store.Push atStart(Store store, int orderId) {
        synchronized (store) {
            Store.Order o = order(store, orderId, 1);
            return push(o, AT_START, new Json().with("order_id", o.id).with("shunfengche_id", o.drivershunfengche_id));
        }
    }

    /** The driver confirms the passenger on board (deposit paid): under way (2). */
    public static Store.Push onBoard(Store store, int orderId) {
        synchronized (store) {
            Store.Order o = order(store, orderId, 1);
            if (o.reserve_pay_satus != 1) {
                throw new Store.ApiError("乘客还未支付定金");
            }
            o.order_status = 2;
            return push(o, ON_BOARD, new Json().with("order_id", o.id));
        }
    }

    /** The driver confirms arrival: finished (3), the passenger is asked to pay the fare. */
    public static Store.Push arrived(Store store, int orderId) {
        synchronized (store) {
            Store.Order o = order(store, orderId, 2);
            o.order_status = 3;
            return push(o, ARRIVED, new Json().with("order_id", "" + o.id));
        }
    }

    private static Store.Order order(Store store, int orderId, int status) {
        Store.Order o = store.order(orderId);
        if (o == null || o.order_status != status) {
            throw new Store.ApiError("订单状态已改变");
        }
        return o;
    }

    /** The order's card as the passenger sees it (an offer's msg_desc, the home's ongoing order). */
    static Json card(Store store, Store.Order o) {
        Store.Driver d = store.driver(o.driver_id);
        return new Json().with("origin", o.origin).with("destination", o.destination)
                .with("price", o.transaction_price).with("seat_num", o.seat_num).with("start_time", o.appointment_time)
                .with("nickname", d == null ? "" : d.nickname).with("order_sn", o.order_sn);
    }

    /** A push to the order's passenger (delivering it is the push service's part, here the test's). */
    static Store.Push push(Store.Order o, String alert, Json extras) {
        Store.Push p = new Store.Push();
        p.user_id = o.user_id;
        p.alert = alert;
        p.extras = ApiServer.text(extras);
        return p;
    }
}
