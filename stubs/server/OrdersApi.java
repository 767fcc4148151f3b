// Stand-in for the app's server: the free-ride order endpoints (deposit, fare, cancelling, boarding,
// evaluation, complaints, my orders).
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ApiServer.Json;
import server.ApiServer.Request;

import static server.ApiServer.ok;

/**
 * An order's life (notes/api.md §F): 0 客户发单 → 1 已确认接单 (reserve_pay_satus 0, then 1 once the
 * deposit is paid) → 2 进行中 (the passenger boarded) → 3 已完成 (the driver confirmed arrival) → 4 已付款
 * (fare paid) → 5 已结束 (evaluated); 8 已取消. An intercity order (service_type 12) pays its deposit while
 * still 客户发单, before its driver answers. Paying from the balance (pay_code 4) takes the money at
 * once; the online ways answer a Ping++ charge and the money counts once Ping++ reports the charge paid
 * ({@link #chargeSucceeded}).
 */
public class OrdersApi {
    /** The deposit is this share of the fare. */
    static final BigDecimal DEPOSIT_RATE = new BigDecimal("0.20");
    /** Up to this long before departure a waiting order is cancelled free (the deposit is refunded). */
    public static final int FREE_CANCEL_BEFORE = 30 * 60;
    /** Coupon value → the least fare it applies to. */
    private static final int[][] COUPON_MINIMUM = {{15, 200}, {10, 100}, {5, 0}};
    /** The passenger's time slot (decade) starts at the trip's departure and lasts this long. */
    static final int DECADE = 60 * 60;
    private static final String BALANCE = "4";
    private static final Map<String, String> CHANNELS = new LinkedHashMap<String, String>();

    static {
        CHANNELS.put("2", "alipay");
        CHANNELS.put("3", "wx");
        CHANNELS.put("5", "yanliang");
    }

    private final Store store;

    public OrdersApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, ApiServer.Handler> h) {
        h.put("shunfengche/calculate-reservation-deposit", this::deposit);
        h.put("shunfengche/pay-reservation-deposit", this::payDeposit);
        h.put("shunfengche/get-driver-uid", this::driverOfOrder);
        h.put("shunfengche/get-tour-price", this::tourPrice);
        h.put("shunfengche/get-coupon-value", this::couponValue);
        h.put("shunfengche/stroke-pay", this::strokePay);
        h.put("shunfengche/give-up-waiting", this::giveUpWaiting);
        h.put("shunfengche/cancellation-of-order", r -> cancel(r, false));
        h.put("shunfengche/cancel-order-price", r -> cancel(r, true));
        h.put("shunfengche/cancelo-order", this::cancelUnderWay);
        h.put("shunfengche/on-the-shunfengche-car", this::board);
        h.put("comment/send", this::sendComment);
        h.put("shunfengche/get-evaluate", this::evaluation);
        h.put("report/index", this::report);
        h.put("orderlist/published", this::orderList);
    }

    // ---- helpers ----

    private Store.Order order(Request r) {
        Store.Order o = store.order(Integer.parseInt(r.need("order_id")));
        if (o == null) {
            throw new Store.ApiError("订单不存在");
        }
        return o;
    }

    /** The caller's own order. */
    private Store.Order myOrder(Request r) {
        Store.User u = store.auth(r.form);
        Store.Order o = order(r);
        if (o.user_id != u.id) {
            throw new Store.ApiError("订单不存在");
        }
        return o;
    }

    private static void needStatus(Store.Order o, int status) {
        if (o.order_status != status) {
            throw new Store.ApiError("订单状态已改变，请刷新后重试");
        }
    }

    private static BigDecimal amount(String money) {
        return money == null || money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money);
    }

    /** The deposit of the order, fixed the first time it is asked for. */
    private static BigDecimal depositOf(Store.Order o) {
        if (o.reserve_price == null) {
            o.reserve_price = Store.money(amount(o.transaction_price).multiply(DEPOSIT_RATE));
        }
        return amount(o.reserve_price);
    }

    /** Takes the amount from the balance (pay_code 4), or answers a Ping++ charge for the other ways. */
    private Json pay(Store.User u, Store.Order o, String payCode, BigDecimal due, String note) {
        if (BALANCE.equals(payCode)) {
            store.addBalance(u, due.negate(), note);
            chargeSucceeded(store, o);
            return ok().with("charge", null);
        }
        String channel = CHANNELS.get(payCode);
        if (channel == null) {
            throw new Store.ApiError("不支持的支付方式");
        }
        Json charge = new Json().with("id", "ch_" + store.nextId()).with("object", "charge")
                .with("order_no", o.order_sn).with("channel", channel)
                .with("amount", due.movePointRight(2).intValue()).with("subject", note);
        return ok().with("charge", ApiServer.text(charge));
    }

    /**
     * What the payment takes effect as, once paid (from the balance at once, online when Ping++'s
     * webhook reports the charge paid): the deposit of an accepted order, or the fare of a finished
     * one (with its coupon).
     */
    public static void chargeSucceeded(Store store, Store.Order o) {
        synchronized (store) {
            if (o.order_status == depositStatus(o) && o.reserve_pay_satus == 0) {
                o.reserve_pay_satus = 1;
            } else if (o.order_status == 3) {
                for (Store.Coupon c : store.coupons(o.user_id)) {
                    if (c.id == o.coupon_id) {
                        c.used = true;
                    }
                }
                o.order_status = 4;
            }
        }
    }

    // ---- deposit ----

    /** The order_status the deposit is paid in: an intercity order's (12) on publishing, before the driver answers. */
    static int depositStatus(Store.Order o) {
        return o.service_type == 12 ? 0 : 1;
    }

    /** order_id: reserve_price. */
    Map<String, Object> deposit(Request r) {
        return ok().with("reserve_price", Store.money(depositOf(order(r))));
    }

    /** uid, sid, order_id, pay_code. */
    Map<String, Object> payDeposit(Request r) {
        Store.Order o = myOrder(r);
        needStatus(o, depositStatus(o));
        if (o.reserve_pay_satus == 1) {
            throw new Store.ApiError("定金已支付");
        }
        return pay(store.user(o.user_id), o, r.need("pay_code"), depositOf(o), "支付预定金");
    }

    // ---- the driver and the trip of an order ----

    /** A place as the app reads it: {"building", "lat", "lon"}. */
    private static Json place(String building, String lon, String lat) {
        return new Json().with("building", building).with("lat", lat).with("lon", lon);
    }

    /** Adds the order's location and destination places, as objects or as JSON text. */
    static Json places(Json j, Store.Order o, boolean asText) {
        Json from = place(o.origin, o.origin_lon, o.origin_lat), to = place(o.destination, o.destination_lon, o.destination_lat);
        return j.with("location", asText ? ApiServer.text(from) : from).with("destination", asText ? ApiServer.text(to) : to);
    }

    /** The driver's rating: the mean of his orders' stars, 5 while he has none. */
    private static int goodRate(List<Store.Order> his) {
        int sum = 0, n = 0;
        for (Store.Order o : his) {
            if (o.rank >= 0) {
                sum += o.rank;
                n++;
            }
        }
        return n == 0 ? 5 : Math.round((float) sum / n);
    }

    /** order_id: the driver (user, car), the order (places as JSON text), his order count, seats. */
    Map<String, Object> driverOfOrder(Request r) {
        Store.Order o = order(r);
        Store.Driver d = store.driver(o.driver_id);
        Store.Trip t = store.trip(o.drivershunfengche_id);
        if (d == null || t == null) {
            throw new Store.ApiError("该订单还没有司机");
        }
        List<Store.Order> his = Store.select(store.allOrders(),
                other -> other.driver_id == d.id && other.order_status >= 3 && other.order_status <= 7, false);
        String comment = "";
        for (Store.Order other : his) {
            if (other.comment != null) {
                comment = other.comment;
            }
        }
        Json user = new Json().with("id", d.id).with("nickname", d.nickname).with("avatar", d.avatar)
                .with("gender", d.gender).with("mobile", d.mobile).with("comment_goodrate", "" + goodRate(his));
        Json car = new Json().with("license_plate", d.license_plate).with("car_version", d.car_version)
                .with("car_color", d.car_color);
        depositOf(o);
        Json order = places(new Json().with("id", o.id).with("ckshunfengche_id", o.ckshunfengche_id)
                .with("appointment_time", "" + o.appointment_time), o, true)
                .with("transaction_price", o.transaction_price).with("reserve_price", o.reserve_price);
        return ok().with("user", user).with("car", car).with("order", order).with("order_num", his.size())
                .with("comment", comment).with("ck_num", o.seat_num)
                .with("decade", decade(t))
                .with("residue_num", Math.max(0, FreeRideApi.freeSeats(store, t)));
    }

    /** The time slot of a driver's trip, e.g. "08:00-09:00". */
    static String decade(Store.Trip t) {
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return hm.format(new Date(t.start_time * 1000L)) + "-" + hm.format(new Date((t.start_time + DECADE) * 1000L));
    }

    // ---- the fare ----

    /** order_id: price, the whole fare. */
    Map<String, Object> tourPrice(Request r) {
        return ok().with("price", amount(order(r).transaction_price).doubleValue());
    }

    /** The user's best usable coupon for the fare, or null. */
    private Store.Coupon bestCoupon(int userId, BigDecimal fare) {
        Store.Coupon best = null;
        for (Store.Coupon c : store.coupons(userId)) {
            if (usable(c, fare) && (best == null || c.value > best.value)) {
                best = c;
            }
        }
        return best;
    }

    private static boolean usable(Store.Coupon c, BigDecimal fare) {
        if (c.used || c.end_time < Store.now()) {
            return false;
        }
        for (int[] m : COUPON_MINIMUM) {
            if (m[0] == c.value) {
                return fare.compareTo(new BigDecimal(m[1])) >= 0;
            }
        }
        return true;
    }

    /** uid, sid, price: coupon_id and value of the best coupon (0 and 0 when none). */
    Map<String, Object> couponValue(Request r) {
        Store.User u = store.auth(r.form);
        Store.Coupon c = bestCoupon(u.id, new BigDecimal(r.need("price")));
        return ok().with("coupon_id", c == null ? 0 : c.id).with("value", c == null ? 0 : c.value);
    }

    /** uid, sid, order_id, pay_code, coupon_id (absent or 0: none): the fare less coupon and deposit. */
    Map<String, Object> strokePay(Request r) {
        Store.Order o = myOrder(r);
        needStatus(o, 3);
        BigDecimal fare = amount(o.transaction_price);
        BigDecimal due = fare;
        o.coupon_id = 0;
        String couponId = r.get("coupon_id");
        if (couponId != null && !couponId.trim().isEmpty() && !"0".equals(couponId.trim())) {
            Store.Coupon coupon = null;
            for (Store.Coupon c : store.coupons(o.user_id)) {
                if (("" + c.id).equals(couponId.trim()) && usable(c, fare)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new Store.ApiError("优惠券不可用");
            }
            o.coupon_id = coupon.id;
            due = due.subtract(new BigDecimal(coupon.value));
        }
        if (o.reserve_pay_satus == 1) {
            due = due.subtract(depositOf(o));
        }
        return pay(store.user(o.user_id), o, r.need("pay_code"), due.max(BigDecimal.ZERO), "支付车费尾款");
    }

    // ---- cancelling ----

    /** order_id (no session): the passenger gives up a request no driver answered; a paid deposit goes back. */
    Map<String, Object> giveUpWaiting(Request r) {
        Store.Order o = order(r);
        needStatus(o, 0);
        refund(store, o, "无人应答退还定金");
        o.order_status = 8;
        return ok();
    }

    /**
     * uid, sid, order_id: cancels an order not yet under way. Free (a paid deposit goes back to the
     * balance) until FREE_CANCEL_BEFORE before departure, or while no driver has answered; after that only
     * withFee, keeping the deposit.
     */
    Map<String, Object> cancel(Request r, boolean withFee) {
        Store.Order o = myOrder(r);
        if (o.order_status != 0 && o.order_status != 1) {
            needStatus(o, 1);
        }
        if (!withFee) {
            if (o.reserve_pay_satus == 1 && o.order_status == 1 && o.appointment_time - Store.now() < FREE_CANCEL_BEFORE) {
                throw new Store.ApiError("距出发不足30分钟，取消订单将扣除定金");
            }
            refund(store, o, "取消订单退还定金");
        }
        o.order_status = 8;
        return ok();
    }

    /** A paid deposit goes back to the passenger's balance. */
    static void refund(Store store, Store.Order o, String note) {
        if (o.reserve_pay_satus == 1) {
            store.addBalance(store.user(o.user_id), depositOf(o), note);
        }
    }

    /** uid, sid, order_id: cancels a trip under way; the deposit is kept. */
    Map<String, Object> cancelUnderWay(Request r) {
        Store.Order o = myOrder(r);
        needStatus(o, 2);
        o.order_status = 8;
        return ok();
    }

    /** uid, sid, shunfengche_id (the driver's trip), order_id: the passenger is on board. */
    Map<String, Object> board(Request r) {
        Store.Order o = myOrder(r);
        needStatus(o, 1);
        if (!r.need("shunfengche_id").equals("" + o.drivershunfengche_id)) {
            throw new Store.ApiError("行程与订单不符");
        }
        if (o.reserve_pay_satus != 1) {
            throw new Store.ApiError("请先支付定金");
        }
        o.order_status = 2;
        return ok();
    }

    // ---- evaluation and complaints ----

    /** order_id, rank (0..5), content, uid, sid: evaluates a paid order, which then ends. */
    Map<String, Object> sendComment(Request r) {
        Store.Order o = myOrder(r);
        if (o.rank >= 0) {
            throw new Store.ApiError("该订单已评价");
        }
        needStatus(o, 4);
        int rank = Integer.parseInt(r.need("rank"));
        if (rank < 0 || rank > 5) {
            throw new Store.ApiError("评分只能是0到5星");
        }
        o.rank = rank;
        o.comment = r.get("content") == null ? "" : r.get("content");
        o.order_status = 5;
        return ok();
    }

    /** uid, sid, order_id: comment {rank, content}, or null when not evaluated. */
    Map<String, Object> evaluation(Request r) {
        Store.Order o = myOrder(r);
        return ok().with("comment", o.rank < 0 ? null : new Json().with("rank", o.rank).with("content", o.comment));
    }

    /** uid, sid, order_id, user_id (the order's driver), text. */
    Map<String, Object> report(Request r) {
        Store.Order o = myOrder(r);
        if (!r.need("user_id").equals("" + o.driver_id)) {
            throw new Store.ApiError("只能投诉该订单的司机");
        }
        o.complaints.add(r.need("text"));
        return ok();
    }

    // ---- my orders ----

    /** uid, sid, count, by_no: the user's orders, newest first; driver and car once one accepted. */
    Map<String, Object> orderList(Request r) {
        Store.User u = store.auth(r.form);
        List<Json> out = new ArrayList<Json>();
        for (Store.Order o : Store.page(store.orders(u.id), r.get("by_no"), r.get("count"))) {
            Store.Driver d = o.order_status >= 1 && o.order_status <= 7 ? store.driver(o.driver_id) : null;
            out.add(places(new Json().with("id", o.id).with("service_type_id", o.service_type)
                    .with("order_status", o.order_status).with("reserve_pay_satus", o.reserve_pay_satus)
                    .with("appointment_time", "" + o.appointment_time).with("price", o.transaction_price), o, false)
                    .with("employee", d == null ? null : new Json().with("nickname", d.nickname)
                            .with("mobile_phone", d.mobile).with("avatar", new Json().with("thumb", d.avatar)))
                    .with("car", d == null ? null : new Json().with("license_plate", d.license_plate)));
        }
        return ok().with("orders", out);
    }
}
