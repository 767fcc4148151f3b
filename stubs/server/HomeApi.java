// Stand-in for the app's server: the home screen's endpoints (common routes, unread count, my
// current trips, my ongoing order).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {
    /** Orders not yet paid for: 客户发单, 已确认接单, 进行中, 已完成. */
    private static final int LAST_ONGOING_STATUS = 3;

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ApiServer.Handler> handlers) {
        handlers.put("shunfengche/common-route-list", this::commonRouteList);
        handlers.put("shunfengche/add-common-route", this::addCommonRoute);
        handlers.put("shunfengche/delete-common-route", this::deleteCommonRoute);
        handlers.put("message/unread-count", this::unreadCount);
        handlers.put("shunfengche/my-shunfengche-list", this::myTrips);
        handlers.put("shunfengche/get-ongoing-orders", this::ongoingOrder);
    }

    private static int serviceType(ApiServer.Request r) {
        String type = r.need("service_type");
        if (!"11".equals(type) && !"12".equals(type)) {
            throw new Store.ApiError("service_type 只能是 11（顺风车）或 12（城际车）");
        }
        return Integer.parseInt(type);
    }

    /** uid, sid, service_type, by_no, count: route[], newest first. */
    Map<String, Object> commonRouteList(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        List<ApiServer.Json> out = new ArrayList<ApiServer.Json>();
        for (Store.Route route : Store.page(store.routes(u.id, serviceType(r)), r.get("by_no"), r.get("count"))) {
            out.add(new ApiServer.Json().with("id", route.id).withPlaces(route).with("start_time", route.start_time)
                    .with("label", route.label));
        }
        return ApiServer.ok().with("route", out);
    }

    /** start_time arrives as "yyyy-MM-dd HH:mm" and is kept as Unix seconds; label is the description. */
    Map<String, Object> addCommonRoute(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        Store.Route route = new Store.Route();
        route.user_id = u.id;
        route.service_type = serviceType(r);
        r.needPlaces(route);
        route.start_time = Store.seconds(r.need("start_time"));
        route.label = r.get("label") == null ? "" : r.get("label");
        store.addRoute(route);
        return ApiServer.ok();
    }

    /** uid, sid, route_id: only the user's own route. */
    Map<String, Object> deleteCommonRoute(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        Store.Route route = store.route(Integer.parseInt(r.need("route_id")));
        if (route == null || route.user_id != u.id) {
            throw new Store.ApiError("路线不存在");
        }
        store.removeRoute(route.id);
        return ApiServer.ok();
    }

    /** uid, sid: unread = the user's unread messages, time = now. */
    Map<String, Object> unreadCount(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        long unread = store.messages(u.id).stream().filter(m -> m.is_readed == 0).count();
        return ApiServer.ok().with("unread", unread).with("time", Store.now());
    }

    /** uid, sid, is_driver: the caller's own trips that are still on, newest first (a passenger has no driver's trips). */
    Map<String, Object> myTrips(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        List<ApiServer.Json> out = new ArrayList<ApiServer.Json>();
        if ("0".equals(r.need("is_driver"))) {
            for (Store.Trip t : FreeRideApi.activeTrips(store, u.id)) {
                out.add(new ApiServer.Json().with("id", t.id).withPlaces(t)
                        .with("service_type", t.service_type).with("start_time", t.start_time)
                        .with("seat_num", t.seat_num).with("reference_price", t.reference_price)
                        .with("price", t.price).with("created_at", t.created_at).with("is_driver", 0)
                        .with("nickname", u.nickname).with("mobile", u.mobile_phone).with("gender", u.gender));
            }
        }
        return ApiServer.ok().with("total", out.size()).with("count", out.size()).with("more", 0).with("shunfengches", out);
    }

    /** uid, sid: the newest order not yet paid for; order_id 0 and msg_desc null when there is none. */
    Map<String, Object> ongoingOrder(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        for (Store.Order o : store.orders(u.id)) {
            if (o.order_status <= LAST_ONGOING_STATUS) {
                return ApiServer.ok().with("order_id", o.id).with("order_status", o.order_status)
                        .with("reserve_pay_satus", o.reserve_pay_satus).with("service_type", o.service_type)
                        .with("msg_desc", PushApi.card(store, o)
                                .with("stroke_status", o.order_status).with("state", o.reserve_pay_satus));
            }
        }
        return ApiServer.ok().with("order_id", 0).with("order_status", 0).with("reserve_pay_satus", 0)
                .with("service_type", 0).with("msg_desc", null);
    }
}
