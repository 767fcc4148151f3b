/*
 * Robolectric tests of the free-ride screens. They cover a passenger's own trip listing the
 * drivers that fit it, searching without a trip, requesting a seat with the driver's answer
 * arriving by push, saved routes, and publishing a trip from the home screen. Each test seeds
 * trips or routes in a place of its own, so the lists hold only what that test added. Screens are
 * started with the extras their callers would pass. Checks read both the views and the store's
 * objects, whose fields change in place as the server acts.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.dev.zhangzhong.CityCarActivity.toAddRoute_Activity2;
import com.example.dev.zhangzhong.ExpressCarActivity.search_Start;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.FreeRideApi;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeRideTest extends ServerTestCase {
    // a place of its own for each test (no seeded trips there)
    static final String[] SHANGHAI = {"人民广场", "121.473700", "31.230400", "虹桥站", "121.320000", "31.194000"};
    /**
     * Each place is origin name, longitude and latitude, then destination name, longitude and
     * latitude, read by index in trip(), route() and searchIntent().
     */
    static final String[] GUANGZHOU = {"天河", "113.330000", "23.140000", "白云机场", "113.300000", "23.390000"};
    static final String[] SHENZHEN = {"福田", "114.050000", "22.540000", "宝安机场", "113.810000", "22.640000"};
    static final String[] CHENGDU = {"春熙路", "104.080000", "30.660000", "双流机场", "103.960000", "30.570000"};
    /**
     * Times are in seconds, so a day is 86400.
     */
    static final int DAY = 24 * 3600;

    /** A trip between the place's two points: a driver's (user 0) or the user's own. */
    static Store.Trip trip(int userId, String[] p, int startTime, int seats, String price) {
        Store.Trip t = new Store.Trip();
        t.user_id = userId;
        // User 0 makes a driver's offer on the first seeded driver, while a passenger's own trip
        // has no driver.
        t.driver_id = userId == 0 ? server.store().drivers().get(0).id : 0;
        // 11 is the free-ride service type, where intercity uses 12.
        t.service_type = 11;
        t.origin = p[0];
        t.origin_lon = p[1];
        t.origin_lat = p[2];
        t.destination = p[3];
        t.destination_lon = p[4];
        t.destination_lat = p[5];
        t.start_time = startTime;
        t.seat_num = seats;
        t.price = price;
        // Every trip gets a reference price of 30, which the detail screen shows per person.
        t.reference_price = "30";
        return server.store().addTrip(t);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.kaka_Long_Ride_LV);
    }

    /** MainActivity's current-trip entry: my trip as GetmynowroutePresenter lists it. */
    static Intent routeDetailIntent(Store.Trip mine) {
        // The trip id goes in as an int here, while other screens receive ids as strings.
        return new Intent(RuntimeEnvironment.getApplication(), route_Detail_Activity.class)
                .putExtra("date", Date_Change_Util.getDateToString(mine.start_time))
                .putExtra("address_from", mine.origin).putExtra("address_to", mine.destination)
                .putExtra("number", "" + mine.seat_num).putExtra("system_price", mine.reference_price)
                .putExtra("customize_price", mine.price).putExtra("id", mine.id);
    }

    @Test
    public void myTripListsMatchingDriversSortsThemAndOpensOne() throws Exception {
        Store.User u = logIn("13811100001");
        int start = Store.now() + 2 * DAY;
        Store.Trip mine = trip(u.id, GUANGZHOU, start, 2, "");
        Store.Trip near = trip(0, GUANGZHOU, start - 3600, 3, "40.00");
        Store.Trip cheap = trip(0, GUANGZHOU, start + 3600, 2, "25.00");
        trip(0, GUANGZHOU, start, 1, "20.00");                 // too few seats
        trip(0, GUANGZHOU, start + DAY, 3, "20.00");           // another day
        for (int i = 0; i < 7; i++) {
            trip(0, GUANGZHOU, start, 3, "60.00");              // 9 that fit: a second page
        }
        route_Detail_Activity a = start(route_Detail_Activity.class, routeDetailIntent(mine));
        assertEquals("30元/人", text(a, R.id.my_price));
        assertEquals("乘车人数2人", text(a, R.id.sharing_Ride_Activity_Number));
        // The first page holds 8 of the 9 fitting offers, so one is left for page 2.
        waitRows(list(a), 8);
        assertEquals("天河", text(row(list(a), 0), R.id.sharing_Ride_Activity_Address_Start));
        // The first drag runs inside failing(), and the repeated drag must still ask for page 2
        // and bring in the ninth row.
        failing(() -> drag(a.findViewById(R.id.MDlayout), -400));
        drag(a.findViewById(R.id.MDlayout), -400);             // page 2 again
        waitRows(list(a), 9);

        click(a, R.id.item3);                                   // 价格最低
        // Switching the order reloads from page one, so the 25.00 offer leads and the count drops
        // back to 8.
        waitUntil(() -> text(row(list(a), 0), R.id.money).equals("25.00元/人"));
        assertEquals(8, list(a).getAdapter().getCount());
        click(a, R.id.item2);                                   // 时间最早
        // The earliest departure is near, one hour before start, at 40.00.
        waitUntil(() -> text(row(list(a), 0), R.id.money).equals("40.00元/人"));

        row(list(a), 0).findViewById(R.id.route_detail_list_item_LL).performClick();
        // The request asks for confirmation, and the positive button opens the driver's page.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Intent next = assertOpens(drivers_Detail_Activity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("" + near.id, next.getStringExtra("id"));
        assertEquals("" + mine.id, next.getStringExtra("routeid"));
        // The offer's 40.00 a seat times the own trip's 2 seats.
        assertEquals("80.0", next.getStringExtra("price"));
        assertTrue(next.getStringExtra("avatar").endsWith("/seed/driver1.png"));
        assertEquals("京A12345", next.getStringExtra("car_Number"));
        assertEquals("大众帕萨特", next.getStringExtra("car_Type"));

        // Cancelling the own trip sends the user home with who = 2, and the drivers' trips it
        // listed stay active.
        click(a, R.id.but);
        waitForToast("您取消了您的行程！");
        next = assertOpens(MainActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals(2, next.getIntExtra("who", 0));
        assertEquals(Store.TRIP_CANCELLED, mine.status);
        assertEquals(Store.TRIP_ACTIVE, cheap.status);
    }

    /**
     * Searches with an empty start time and one passenger.
     */
    static Intent searchIntent(String[] p) {
        return new Intent(RuntimeEnvironment.getApplication(), search_listview_Activity.class)
                .putExtra("address_start", p[0]).putExtra("lon_start", p[1]).putExtra("lat_start", p[2])
                .putExtra("address_end", p[3]).putExtra("lon_end", p[4]).putExtra("lat_end", p[5])
                .putExtra("start_time", "").putExtra("number", "1");
    }

    @Test
    public void searchRefusesWithoutATripAndTabsReplaceRowsAfterLoadMore() throws Exception {
        logIn("13811100002");
        int start = Store.now() + 3 * DAY;
        trip(0, SHANGHAI, start, 3, "50.00");
        trip(0, SHANGHAI, start + 3600, 3, "45.00");
        final search_listview_Activity a = start(search_listview_Activity.class, searchIntent(SHANGHAI));
        waitRows(list(a), 2);
        // Only two offers exist, so page 2 is empty and the list must keep its two rows.
        drag(a.findViewById(R.id.MDlayout), -400);     // page 2: nothing more
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitRows(list(a), 2);
        click(a, R.id.item3);
        // 45.00 is cheaper than 50.00, so it leads after the price sort.
        waitUntil(() -> text(row(list(a), 0), R.id.money).equals("45.00元/人"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The extra half second lets any late reload land, and the sorted list must still hold
        // exactly two rows.
        assertEquals(2, list(a).getAdapter().getCount());

        row(list(a), 0).findViewById(R.id.route_detail_list_item_LL).performClick();
        // Without a published trip, the user is told to publish one and is sent home.
        waitForToast("您还未发布行程不能请求，请先发布行程后再搜索");
        assertOpens(MainActivity.class, shadowOf(a).getNextStartedActivity());
    }

    /** drivers_Detail_Activity as route_Detail_Activity starts it for my trip and a driver's. */
    static drivers_Detail_Activity driverDetail(Store.Trip mine, Store.Trip theirs) {
        // The driver's details are fixed strings, and only the date, seats, places and ids come
        // from the trips.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), drivers_Detail_Activity.class)
                .putExtra("avatar", "http://api.rideshare.example/uploadFile/avatar/seed/driver1.png")
                .putExtra("name", "王师傅").putExtra("car_Number", "京A12345").putExtra("car_Type", "大众帕萨特")
                .putExtra("car_Color", "黑色").putExtra("gender", 1).putExtra("moblie", "13900000001")
                .putExtra("date", Date_Change_Util.getDateToString(theirs.start_time)).putExtra("seat_num", "" + theirs.seat_num)
                .putExtra("address_from", theirs.origin).putExtra("address_to", theirs.destination)
                .putExtra("id", "" + theirs.id).putExtra("price", "80.0").putExtra("routeid", "" + mine.id)
                .putExtra("number", "" + mine.seat_num).putExtra("decade", "08:00-09:00");
        return start(drivers_Detail_Activity.class, i);
    }

    /** Clicks 请求搭乘 and waits for the order the server made. */
    static Store.Order request(drivers_Detail_Activity a, final Store.User u) throws Exception {
        click(a, R.id.but);
        // Both conditions matter: the order must exist on the server and the screen must be
        // counting down, so a later push or timeout finds it waiting.
        waitUntil(() -> !server.store().orders(u.id).isEmpty() && a.findViewById(R.id.countdownProgress).getVisibility() == View.VISIBLE);
        return server.store().orders(u.id).get(0);
    }

    @Test
    public void requestAgreedByTheDriverOpensTheDepositPayment() throws Exception {
        Store.User u = logIn("13811100003");
        int start = Store.now() + 2 * DAY;
        Store.Trip mine = trip(u.id, SHENZHEN, start, 2, "");
        Store.Trip theirs = trip(0, SHENZHEN, start, 3, "40.00");
        drivers_Detail_Activity a = driverDetail(mine, theirs);
        // Colour and model are joined with a middle dot.
        assertEquals("黑色·大众帕萨特", text(a, R.id.car_Type));
        Store.Order o = request(a, u);
        assertEquals(0, o.order_status);
        assertEquals(theirs.id, o.drivershunfengche_id);
        // 40.00 a seat × the own trip's 2 seats.
        assertEquals("80.00", o.transaction_price);

        // The driver's agreement produces a push addressed to the passenger, and pushArrives
        // delivers it to the app.
        Store.Push push = FreeRideApi.answerRequest(server.store(), o.id, true);
        assertEquals(u.id, push.user_id);
        PushTest.pushArrives(push);
        Intent next = assertOpens(pay_Car_Money.class, shadowOf(a).getNextStartedActivity());
        assertEquals("" + o.id, next.getStringExtra("id"));
        assertEquals("京A12345", next.getStringExtra("car_number"));
        assertEquals("大众帕萨特", next.getStringExtra("car_type"));
        assertTrue(next.getStringExtra("avator").endsWith("/seed/driver1.png"));
        assertEquals("" + mine.id, next.getStringExtra("routeid"));
        assertEquals(1, o.order_status);
        // 3 offered seats − 2 taken = 1.
        assertEquals(1, FreeRideApi.freeSeats(server.store(), theirs));
        // The detail screen closes itself once it hands over to payment.
        assertTrue(a.isFinishing());
    }

    @Test
    public void requestRefusedOrUnansweredEndsTheWait() throws Exception {
        Store.User u = logIn("13811100004");
        int start = Store.now() + 4 * DAY;
        Store.Trip mine = trip(u.id, CHENGDU, start, 1, "");
        Store.Trip theirs = trip(0, CHENGDU, start, 3, "40.00");
        drivers_Detail_Activity a = driverDetail(mine, theirs);
        Store.Order first = request(a, u);
        // A refusal cancels the order with status 8 and closes the screen with a toast.
        PushTest.pushArrives(FreeRideApi.answerRequest(server.store(), first.id, false));
        waitForToast("车主拒绝了您的请求，请选择其他车主");
        assertTrue(a.isFinishing());
        assertEquals(8, first.order_status);

        // A fresh screen makes a second order on the same pair of trips.
        drivers_Detail_Activity again = driverDetail(mine, theirs);
        request(again, u);
        Store.Order second = server.store().orders(u.id).get(0);
        // One second past the wait limit makes the screen time out by itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(drivers_Detail_Activity.WAIT_SECONDS + 1));
        waitForToast("暂无车主应答，请选择其他车主");
        assertEquals(8, second.order_status);
        assertTrue(again.isFinishing());
    }

    /**
     * serviceType decides which list shows the route: 11 for free-ride, 12 for intercity.
     */
    static Store.Route route(Store.User u, int serviceType, String[] p, int startTime) {
        Store.Route r = new Store.Route();
        r.user_id = u.id;
        r.service_type = serviceType;
        r.origin = p[0];
        r.origin_lon = p[1];
        r.origin_lat = p[2];
        r.destination = p[3];
        r.destination_lon = p[4];
        r.destination_lat = p[5];
        r.start_time = startTime;
        r.label = "上班";
        return server.store().addRoute(r);
    }

    @Test
    public void commonRoutesAreChosenDeletedAndAdded() throws Exception {
        Store.User u = logIn("13811100005");
        Store.Route kept = route(u, 11, SHANGHAI, Store.now() + DAY);
        route(u, 12, SHENZHEN, Store.now() + DAY);                         // an intercity route: not listed
        Store.Route other = route(u, 11, GUANGZHOU, Store.now() + DAY);     // listed first, deleted below
        // who = 1 opens the list as a chooser that returns the tapped route.
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), usedRouteActivity.class).putExtra("who", 1);
        usedRouteActivity pick = start(usedRouteActivity.class, chooser);
        waitRows(list(pick), 2);
        // Row 1 is the Shanghai route, because the Guangzhou route added after it is row 0.
        assertEquals(Date_Change_Util.getDateToString(kept.start_time), text(row(list(pick), 1), R.id.item_hitching_route_tv_time));
        row(list(pick), 1).findViewById(R.id.add_route_item_LL).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chooser returns coordinates as strings, here the origin longitude 121.473700.
        assertEquals(SHANGHAI[1], shadowOf(pick).getResultIntent().getStringExtra("start_lon"));

        // Opened without who, the same list manages routes instead of returning one.
        usedRouteActivity routes = Robolectric.setupActivity(usedRouteActivity.class);
        waitRows(list(routes), 2);
        click(routes, R.id.add_route_button);
        Intent next = assertOpens(toAddRoute_Activity2.class, shadowOf(routes).getNextStartedActivity());
        // The add button passes the free-ride service type as a string.
        assertEquals("11", next.getStringExtra("service_type"));

        // A long press asks to delete, and the positive button removes the route from the store.
        row(list(routes), 0).findViewById(R.id.add_route_item_LL).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitForToast("删除路线成功！");
        waitRows(list(routes), 1);
        assertEquals(null, server.store().route(other.id));
        row(list(routes), 0).findViewById(R.id.add_route_item_LL).performClick();
        // A plain tap in this mode opens the publish form filled from the route.
        next = assertOpens(introduced_DifferentCity_Line.class, shadowOf(routes).getNextStartedActivity());
        assertEquals(SHANGHAI[3], next.getStringExtra("address_end"));
        assertEquals(SHANGHAI[5], next.getStringExtra("end_lat"));

        // after a reload (a route deleted) load more starts again at page 2
        for (int i = 0; i < 9; i++) {
            // Ten free-ride routes now exist, the kept one plus nine, which is more than one page
            // of 8.
            route(u, 11, CHENGDU, Store.now() + DAY);
        }
        usedRouteActivity ten = Robolectric.setupActivity(usedRouteActivity.class);
        // page 1 is asked for twice (onCreate, and onStart after the delete): its loading dialog holds the drag until both answer
        waitUntil(() -> list(ten).getAdapter().getCount() == 8 && !ShadowDialog.getLatestDialog().isShowing());
        drag(ten.findViewById(R.id.MDlayout), -400);
        // 8 + 2 = 10 after page 2.
        waitRows(list(ten), 10);
        row(list(ten), 0).findViewById(R.id.add_route_item_LL).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // The delete leaves 9 routes on the server and reloads page 1 with 8 rows.
        waitUntil(() -> server.store().routes(u.id, 11).size() == 9 && list(ten).getAdapter().getCount() == 8);
        drag(ten.findViewById(R.id.MDlayout), -400);
        // Page 2 now holds only the ninth route.
        waitRows(list(ten), 9);
    }

    @Test
    public void publishingATripPricesItAndShowsTheDriversThatFit() throws Exception {
        Store.User u = logIn("13811100006");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // An empty current-trip id shows the home screen has found no trip for this user yet.
        waitUntil(() -> "".equals(PreferenceUtil.getValue("nowmyroute", home.get())));
        click(home.get(), R.id.main_publish_free);
        // The home screen is stopped as it would be when the form covers it, so its later restart
        // reads the current trip again.
        home.pause().stop();
        introduced_DifferentCity_Line form = start(introduced_DifferentCity_Line.class, shadowOf(home.get()).getNextStartedActivity());
        click(form, R.id.kuai_pop_start);
        Intent picker = assertOpens(search_Start.class, shadowOf(form).getNextStartedActivity());
        Bundle start = new Bundle();
        start.putString("address", "中关村");
        start.putString("lon", "116.316833");
        start.putString("lat", "39.983424");
        // The start pick comes first, and the saved route picked next supplies both ends.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("start_Address", start));
        click(form, R.id.usedRoute_RL);
        picker = shadowOf(form).getNextStartedActivity();
        assertEquals(1, picker.getIntExtra("who", 0));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address_start", "中关村")
                .putExtra("start_lon", "116.316833").putExtra("start_lat", "39.983424").putExtra("address_end", "国贸")
                .putExtra("end_lon", "116.460988").putExtra("end_lat", "39.908717"));
        // The per-person price appears once the route's reference price has loaded.
        waitUntil(() -> text(form, R.id.money).endsWith("元/人"));
        // Half an hour after the first seeded trip's departure.
        String time = Date_Change_Util.getDateToString(server.store().trips().get(0).start_time + 1800);
        type(form, R.id.time2, time);
        type(form, R.id.people_Number, "2");
        // Driving experience is stored as the trip's driving_years.
        type(form, R.id.driver_Experience, "10");
        click(form, R.id.submit);

        Intent next = assertOpens(search_listview_Activity.class, waitForStarted(form));
        assertEquals("116.460988", next.getStringExtra("lon_end"));
        assertEquals(time, next.getStringExtra("start_time"));
        assertEquals("2", next.getStringExtra("number"));
        List<Store.Trip> trips = server.store().trips();
        // The newest trip is last in the store's trip list.
        Store.Trip mine = trips.get(trips.size() - 1);
        assertEquals(u.id, mine.user_id);
        assertEquals(2, mine.seat_num);
        // No custom offer was typed, so price is empty and the price the form shows is the
        // reference price.
        assertEquals("", mine.price);
        assertEquals(text(form, R.id.money), mine.reference_price + "元/人");
        assertEquals(10, mine.driving_years);

        // back on the home, the 我的行程 entry shows the new trip
        home.restart().start().resume();
        waitUntil(() -> home.get().findViewById(R.id.main_now_route).getVisibility() == View.VISIBLE);
        // The home screen has saved the new trip's id as the current trip.
        assertEquals(mine.id + "", PreferenceUtil.getValue("nowmyroute", home.get()));
    }
}
