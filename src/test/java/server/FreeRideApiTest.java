package server;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The free-ride rules of the stand-in server, called as the app calls them (no HTTP). */
public class FreeRideApiTest {
    private final Store store = new Store();
    private final Map<String, ApiServer.Handler> api = new HashMap<String, ApiServer.Handler>();

    public FreeRideApiTest() {
        Seed.load(store);
        new FreeRideApi(store).register(api);
    }

    private Map<String, Object> call(String path, String... kv) throws Exception {
        ApiServer.Request r = new ApiServer.Request(path);
        for (int i = 0; i < kv.length; i += 2) {
            r.form.put(kv[i], kv[i + 1]);
        }
        return api.get(path).handle(r);
    }

    private void refused(String message, String path, String... kv) throws Exception {
        try {
            call(path, kv);
            fail("not refused: " + message);
        } catch (Store.ApiError e) {
            assertEquals(message, e.getMessage());
        }
    }

    private String[] session(Store.User u, String... more) {
        String[] kv = new String[4 + more.length];
        kv[0] = "uid";
        kv[1] = "" + u.id;
        kv[2] = "sid";
        kv[3] = store.newSession(u.id);
        System.arraycopy(more, 0, kv, 4, more.length);
        return kv;
    }

    /** Publishes 中关村 → 国贸 (seeded: 王师傅 at tomorrow 08:00, 3 seats, 12 driving years). */
    private int publish(Store.User u, String time, String seats, String years) throws Exception {
        return (Integer) call("shunfengche/publish-shunfengche", session(u, "origin", "中关村", "origin_lon", "116.316833",
                "origin_lat", "39.983424", "destination", "国贸", "destination_lon", "116.460988", "destination_lat",
                "39.908717", "seat_num", seats, "start_time", time, "price", "", "is_driver", "0", "offer_distance",
                "16.5", "offer_duration", "1800", "service_type", "11", "reference_price", "30", "driving_years", years)).get("id");
    }

    private List<?> matching(int tripId) throws Exception {
        return (List<?>) call("shunfengche/shunfengche-list", "is_driver", "0", "count", "8", "by_no", "1",
                "service_type", "11", "sort", "0", "stroke_id", "" + tripId).get("shunfengches");
    }

    private String tomorrow(String hhmm) {
        String day = com.example.dev.zhangzhong.util.Date_Change_Util.getDateToString(Store.now() + 24 * 3600).substring(0, 10);
        return day + " " + hhmm;
    }

    @Test
    public void publishedTripMatchesByTimeSeatsAndDrivingYearsAndIsTheOnlyOneUnderWay() throws Exception {
        Store.User u = store.createUser("13822200001", "pw");
        refused("出发时间已过", "shunfengche/publish-shunfengche", session(u, "origin", "a", "origin_lon", "1", "origin_lat", "1",
                "destination", "b", "destination_lon", "1", "destination_lat", "1", "seat_num", "1", "start_time", "2001-01-01 08:00",
                "reference_price", "30", "service_type", "11"));
        int mine = publish(u, tomorrow("08:30"), "2", "10");
        assertEquals(1, matching(mine).size());
        assertEquals(mine, ((Map<?, ?>) call("shunfengche/get-current-shunfengcheid", session(u)).get("shunfengche")).get("id"));
        refused("您还有未完成的行程，请先取消", "shunfengche/publish-shunfengche", session(u));
        call("shunfengche/delete-travel", session(u, "shunfengche_id", "" + mine));
        assertNull(call("shunfengche/get-current-shunfengcheid", session(u)).get("shunfengche"));
        assertEquals(0, matching(mine).size());

        Store.User other = store.createUser("13822200002", "pw");
        assertEquals(0, matching(publish(other, tomorrow("08:30"), "4", "")).size());      // 3 seats only
        refused("行程不存在或已结束", "shunfengche/delete-travel", session(u, "shunfengche_id", "" + store.trips().get(store.trips().size() - 1).id));
        Store.User picky = store.createUser("13822200003", "pw");
        assertEquals(0, matching(publish(picky, tomorrow("08:30"), "1", "15")).size());    // 王师傅 drives 12 years
        Store.User late = store.createUser("13822200004", "pw");
        assertEquals(0, matching(publish(late, tomorrow("23:00"), "1", "")).size());
        assertEquals(22, ((Map<?, ?>) call("price/shunfengche-calculate-price", "distance", "10.0", "service_type", "11", "num", "2")).get("price"));
    }

    @Test
    public void requestIsRefusedTwiceAndAnAnswerTakesTheSeatsOnce() throws Exception {
        Store.User u = store.createUser("13822200005", "pw");
        int mine = publish(u, tomorrow("08:30"), "1", "");
        String driverTrip = "" + ((Map<?, ?>) matching(mine).get(0)).get("id");
        Store.User stranger = store.createUser("13822200006", "pw");
        refused("您还未发布行程", "shunfengche/riding-request", session(stranger, "shunfengche_id", "" + mine, "is_driver", "0",
                "service_type", "11", "drivershunfengche_id", driverTrip));
        int order = (Integer) call("shunfengche/riding-request", session(u, "shunfengche_id", "" + mine, "is_driver", "0",
                "service_type", "11", "drivershunfengche_id", driverTrip)).get("order_id");
        refused("您已发出请求，请等待车主应答", "shunfengche/riding-request", session(u, "shunfengche_id", "" + mine,
                "is_driver", "0", "service_type", "11", "drivershunfengche_id", driverTrip));

        Store.Push push = FreeRideApi.answerRequest(store, order, true);
        assertEquals(FreeRideApi.AGREED, push.alert);
        assertEquals(push, store.pushes(u.id).get(0));
        assertEquals(2, FreeRideApi.freeSeats(store, store.trip(Integer.parseInt(driverTrip))));
        try {
            FreeRideApi.answerRequest(store, order, false);
            fail("answered twice");
        } catch (Store.ApiError e) {
            assertEquals(1, store.order(order).order_status);
        }
    }
}
