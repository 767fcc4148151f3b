/*
 * Drives the home screen, the intercity common-route list with paging and deletion, the add-route
 * screen with map taps and search results, and the two address search screens, all against the
 * in-JVM server that ServerTestCase starts. Each test first seeds the server store and the
 * preferences; logIn writes uid, sid, nickname and isLogin, and the screens read these to act as
 * that user. The test then starts activities with Robolectric and idles the main looper through
 * waitUntil until the server's answers have changed the views. Robolectric never launches a screen
 * that another screen opens. A test takes the next started intent, checks its target with
 * assertOpens, and then either starts that screen itself or hands a result back with
 * receiveResult.
 */
package com.example.dev.zhangzhong.MainFragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.example.dev.zhangzhong.CityCarActivity.introduced_DifferentCity_Line2;
import com.example.dev.zhangzhong.CityCarActivity.pay_Car_Money2;
import com.example.dev.zhangzhong.CityCarActivity.toAddRoute_Activity2;
import com.example.dev.zhangzhong.CityCarActivity.usedRouteActivity2;
import com.example.dev.zhangzhong.ExpressCarActivity.search_End;
import com.example.dev.zhangzhong.ExpressCarActivity.search_Start;
import com.example.dev.zhangzhong.FreeRideActivity.introduced_DifferentCity_Line;
import com.example.dev.zhangzhong.FreeRideActivity.myOrderListView_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.pay_Car_Money;
import com.example.dev.zhangzhong.FreeRideActivity.route_Detail_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.usedRouteActivity;
import com.example.dev.zhangzhong.leftActivity.IntroducedActivity;
import com.example.dev.zhangzhong.leftActivity.MyInformationActivity;
import com.example.dev.zhangzhong.leftActivity.SettingActivity;
import com.example.dev.zhangzhong.leftActivity.myWalletActivity;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.systemMessagelist;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, the intercity common routes, adding one, and the address pickers. */
public class HomeTest extends ServerTestCase {

    /**
     * Seeds two messages and one trip of service type 11. The home should show the count 2, the
     * trip as the current route, and a greeting with the logged-in phone.
     */
    @Test
    public void homeShowsTheCityCarPageCityUnreadCountAndMyTrip() throws Exception {
        Store.User u = logIn("13800000101");
        server.store().addMessage(u.id, 1, "欢迎", "");
        server.store().addMessage(u.id, 1, "活动", "");
        Store.Trip trip = new Store.Trip();
        trip.user_id = u.id;
        trip.service_type = 11;
        trip.origin = "中关村";
        trip.destination = "国贸";
        server.store().addTrip(trip);

        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final TextView route = (TextView) main.findViewById(R.id.main_now_route);
        // The trip and the message count come from separate requests that may answer in either
        // order, so one condition waits for both.
        waitUntil(() -> route.getVisibility() == View.VISIBLE && "消息(2)".equals(text(main, R.id.main_message)));
        assertTrue(route.getText().toString().endsWith("中关村 → 国贸"));
        // The home keeps the current trip id as a string under nowmyroute, hence the comparison
        // with trip.id + "".
        assertEquals(trip.id + "", PreferenceUtil.getValue("nowmyroute", main));
        click(main, R.id.main_now_route);
        Intent detail = assertOpens(route_Detail_Activity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(trip.id, detail.getIntExtra("id", 0));
        // This test never writes now_City, so the 北京市 found here was written by the home itself.
        assertEquals("北京市", PreferenceUtil.getValue("now_City", main));
        assertEquals("13800000101，您好", text(main, R.id.hitching_route_tv_name_hello));

        click(main, R.id.add_route);
        assertOpens(toAddRoute_Activity2.class, shadowOf(main).getNextStartedActivity());

        // the profile saves a new nickname: the home greets with it
        click(main, R.id.main_information);
        // The profile screen is started from the exact intent the home sent, so it runs with
        // whatever extras the home passed.
        MyInformationActivity info = start(MyInformationActivity.class, shadowOf(main).getNextStartedActivity());
        type(info, R.id.personal_data_sex, "男");
        type(info, R.id.personal_data_age, "40");
        type(info, R.id.personal_data_rename, "老周");
        click(info, R.id.complete);
        waitForToast("修改成功！");
        // The home is never paused or resumed here, so its greeting must pick up the saved
        // nickname with no lifecycle pass.
        assertEquals("老周，您好", text(main, R.id.hitching_route_tv_name_hello));
    }

    /**
     * An order with status 1 makes the home open the payment screen by itself once its order check
     * answers. waitForStarted is needed because this happens after a server reply, not during
     * setup.
     */
    @Test
    public void entriesOpenTheirScreensAndAnOngoingOrderOpensItsOwn() throws Exception {
        Store.User u = logIn("13800000109");
        Store.Order order = new Store.Order();
        order.user_id = u.id;
        order.order_status = 1;
        server.store().addOrder(order);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent ongoing = assertOpens(pay_Car_Money.class, waitForStarted(main));
        assertEquals(order.id + "", ongoing.getStringExtra("order_id"));

        // entries and screens are parallel arrays: the entry at index i must open the screen at
        // index i, so both need the same length and order.
        int[] entries = {R.id.main_orders, R.id.main_wallet, R.id.main_introduced, R.id.main_free_routes,
                R.id.main_publish_free, R.id.main_information, R.id.main_setting, R.id.main_message};
        Class<?>[] screens = {myOrderListView_Activity.class, myWalletActivity.class, IntroducedActivity.class,
                usedRouteActivity.class, introduced_DifferentCity_Line.class, MyInformationActivity.class,
                SettingActivity.class, systemMessagelist.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertOpens(screens[i], shadowOf(main).getNextStartedActivity());
        }

        // logIn for a second user replaces uid and sid in the preferences, so the new MainActivity
        // runs as that user. Its service type 12 order leads to pay_Car_Money2 instead, with the
        // order id as a string extra.
        Store.Order intercity = new Store.Order();
        intercity.user_id = logIn("13800000110").id;
        intercity.service_type = 12;
        server.store().addOrder(intercity);
        Intent deposit = assertOpens(pay_Car_Money2.class, waitForStarted(Robolectric.setupActivity(MainActivity.class)));
        assertEquals(intercity.id + "", deposit.getStringExtra("order_id"));
    }

    /**
     * Ten routes of service type 12 and one of type 11. The list here is expected to top out at
     * ten rows, eight to a page, so the type 11 route never shows.
     */
    @Test
    public void routeListLoadsMoreAndARowOpensThePublishScreen() throws Exception {
        Store.User u = logIn("13800000103");
        for (int i = 1; i <= 10; i++) {
            addRoute(u, 12, "北京南站", "天津站" + i);
        }
        addRoute(u, 11, "中关村", "国贸");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        final ListView list = (ListView) main.findViewById(R.id.kaka_Long_Ride_LV);
        waitRows(list, 8);

        // The first load-more runs with the server unreachable and ends in the network toast. The
        // second drag must ask for page 2 again rather than page 3, which is why the rows go from
        // 8 to exactly 10.
        failing(() -> drag(main.findViewById(R.id.MDlayout), -300));
        drag(main.findViewById(R.id.MDlayout), -300);     // page 2 again
        waitRows(list, 10);
        // Row 9, the last one, holds 天津站1, the first route added, so the list shows the
        // earliest-added route last.
        View last = row(list, 9);
        assertEquals("天津站1", text(last, R.id.item_hitching_route_tv_to));

        // Tapping a row opens the intercity publish screen with that route's start and end as
        // extras.
        last.findViewById(R.id.freeridecar_RL).performClick();
        Intent publish = assertOpens(introduced_DifferentCity_Line2.class, shadowOf(main).getNextStartedActivity());
        assertEquals("北京南站", publish.getStringExtra("address_start"));
        assertEquals("天津站1", publish.getStringExtra("address_end"));

        // after a reload (a route deleted in 管理) load more starts again at page 2: all 9 rows
        click(main, R.id.manager);
        // Stopping the home here is what lets the later restart and resume reload its list.
        home.pause().stop();
        // usedRouteActivity2 pages the same ten routes in the same way and recovers from the same
        // failed load-more.
        usedRouteActivity2 used = start(usedRouteActivity2.class, assertOpens(usedRouteActivity2.class, shadowOf(main).getNextStartedActivity()));
        ListView usedList = (ListView) used.findViewById(R.id.kaka_Long_Ride_LV);
        waitRows(usedList, 8);
        failing(() -> drag(used.findViewById(R.id.MDlayout), -300));
        drag(used.findViewById(R.id.MDlayout), -300);
        waitRows(usedList, 10);
        // Deleting one route leaves nine. The list reloads to the first eight, and the next
        // load-more brings only the ninth, which shows the reload reset the page counter to page
        // 2.
        row(usedList, 0).findViewById(R.id.add_route_item_LL).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        waitForToast("删除路线成功！");
        waitRows(usedList, 8);
        drag(used.findViewById(R.id.MDlayout), -300);
        waitRows(usedList, 9);
        // Bringing the home back to the front reloads its list the same way: eight rows, then page
        // 2 adds only one.
        home.restart().start().resume();
        waitRows(list, 8);
        drag(main.findViewById(R.id.MDlayout), -300);
        waitRows(list, 9);
    }

    /**
     * A long press asks first. Confirming deletes the route on the server and removes the row,
     * while the list screen opens nothing and stays open.
     */
    @Test
    public void longPressAsksThenDeletesTheRouteOnly() throws Exception {
        Store.User u = logIn("13800000104");
        addRoute(u, 12, "天津站", "北京西站");
        final usedRouteActivity2 used = Robolectric.setupActivity(usedRouteActivity2.class);
        final ListView list = (ListView) used.findViewById(R.id.kaka_Long_Ride_LV);
        waitRows(list, 1);
        assertTrue(row(list, 0).findViewById(R.id.add_route_item_LL).performLongClick());

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条常用路线吗？", text(ask, R.id.dialog_message));
        ask.findViewById(R.id.dialog_positive).performClick();
        waitForToast("删除路线成功！");
        waitRows(list, 0);
        assertTrue(server.store().routes(u.id, 12).isEmpty());
        // No intent was started, so the long press did not also fire the row's click.
        assertNull(shadowOf(used).getNextStartedActivity());
        assertFalse(used.isFinishing());
    }

    /**
     * now_City is set before the home starts. With no routes, the home shows its empty layout, and
     * it is then stopped so that resuming it at the end reloads the list.
     */
    @Test
    public void addRouteWithMapTapSearchDateAndDescriptionShowsOnTheHomePage() throws Exception {
        Store.User u = logIn("13800000105");
        PreferenceUtil.setEdit("now_City", "北京市", context());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final ListView homeList = (ListView) home.get().findViewById(R.id.kaka_Long_Ride_LV);
        waitUntil(() -> home.get().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        home.pause().stop();

        // tapStartOnTheMap returns with the start already set to 中关村.
        final toAddRoute_Activity2 add = tapStartOnTheMap();
        click(add, R.id.end_LL);
        Intent toSearch = assertOpens(search_End.class, shadowOf(add).getNextStartedActivity());
        // search_End is built from the intent the add screen sent, and its result intent is handed
        // back to the add screen as if the search screen had returned.
        ActivityController<search_End> end = Robolectric.buildActivity(search_End.class, toSearch).setup();
        pickTip(end, "国贸", 1);
        shadowOf(add).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(end.get()).getResultIntent());
        final MapView map = (MapView) add.findViewById(R.id.bmapView);
        // A single polyline appears once both the start and the end are placed on the map.
        waitUntil(() -> map.getMap().getPolylines().size() == 1);
        assertEquals("国贸", text(add, R.id.long_Ride_Activity_Address_End));

        // OK on the date dialog opens a time dialog. The looper is idled in between so the second
        // dialog exists before getLatestDialog reads it.
        click(add, R.id.start_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Year 2030, month index 0, day 15 and time 8:05 are joined as yyyy-MM-dd HH:mm, giving
        // "2030-01-15 08:05".
        assertEquals("2030-01-15 08:05", text(add, R.id.start_date_tv));
        type(add, R.id.describle_tv, "上班");
        click(add, R.id.add_route_button);
        waitForToast("恭喜您，路线添加成功！");
        assertTrue(add.isFinishing());

        Store.Route saved = server.store().routes(u.id, 12).get(0);
        assertEquals("中关村", saved.origin);
        assertEquals("国贸", saved.destination);
        assertEquals("上班", saved.label);
        // The server keeps start_time in seconds: the same string parsed in the JVM's default time
        // zone, with its milliseconds divided by 1000.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-15 08:05").getTime() / 1000, saved.start_time);
        home.restart().start().resume();
        waitRows(homeList, 1);
    }

    @Test
    public void submittingWithoutAnEndShowsEndEmptyAndSendsNothing() throws Exception {
        Store.User u = logIn("13800000106");
        toAddRoute_Activity2 add = tapStartOnTheMap();
        MapView map = (MapView) add.findViewById(R.id.bmapView);
        // A tap at the view's origin finds no place, so the start keeps its earlier value and only
        // the no-data toast shows.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));   // a spot with no place near
        waitForToast("对不起，没有搜索到相关数据！");
        assertEquals("中关村", text(add, R.id.long_Ride_Activity_Address_Start));
        click(add, R.id.add_route_button);
        assertEquals("请设置终点", ShadowToast.getTextOfLatestToast());

        // an end picked but not found on the map yet counts as none
        click(add, R.id.end_LL);
        // Nothing idles the main looper between this result and the submit click, so any lookup it
        // starts has not answered by the time the button is pressed.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked("end_Address", "国贸"));
        type(add, R.id.start_date_tv, "2030-01-15 08:05");
        type(add, R.id.describle_tv, "上班");
        click(add, R.id.add_route_button);
        assertEquals("请设置终点", ShadowToast.getTextOfLatestToast());
        // The refused submit sent no route and opened no screen.
        assertTrue(server.store().routes(u.id, 12).isEmpty());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void withoutALocationFixTheStartPickedBySearchIsFound() throws Exception {
        logIn("13800000111");
        // Turning POINT_SETTING off means the location client gives no location result. The
        // finally block clears it so later tests in the same JVM get one again.
        System.setProperty(AMapLocationClient.POINT_SETTING, "off");
        try {
            toAddRoute_Activity2 add = start(toAddRoute_Activity2.class, new Intent());
            click(add, R.id.start_LL);
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked("start_Address", "国贸"));
            MapView map = (MapView) add.findViewById(R.id.bmapView);
            // With no location result, the camera moves only when the searched start is placed.
            // The wait compares the camera target's longitude for exact equality.
            waitUntil(() -> map.getMap().getCameraPosition().target.longitude == 116.460824);
            assertEquals("国贸", text(add, R.id.long_Ride_Activity_Address_Start));
        } finally {
            System.clearProperty(AMapLocationClient.POINT_SETTING);
        }
    }

    /**
     * search_Start labels its city from now_City. Picking 天津 in the city picker changes both the
     * label and the city the tips are searched in.
     */
    @Test
    public void searchStartTipsFollowThePickedCity() throws Exception {
        logIn("13800000107");
        PreferenceUtil.setEdit("now_City", "北京市", context());
        ActivityController<search_Start> controller = Robolectric.buildActivity(search_Start.class).setup();
        search_Start start = controller.get();
        assertEquals("北京市", text(start, R.id.city_Name));
        click(start, R.id.city_RL);
        Intent toPicker = assertOpens(CityPickerActivity.class, shadowOf(start).getNextStartedActivity());
        CityPickerActivity picker = start(CityPickerActivity.class, toPicker);
        // The city list is taken as the first child of the picker's content view. The loop scans
        // adapter items until one equals 天津.
        ListView cityList = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int tianjin = 0;
        while (!"天津".equals(cityList.getAdapter().getItem(tianjin))) {
            tianjin++;
        }
        cityList.performItemClick(null, tianjin, tianjin);
        shadowOf(start).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("天津", text(start, R.id.city_Name));

        // Typing 西站 gives one tip. The screen returns it under start_Address, with its lon and lat
        // as strings.
        pickTip(controller, "西站", 1);
        Bundle picked = shadowOf(start).getResultIntent().getBundleExtra("start_Address");
        assertEquals("天津西站", picked.getString("address"));
        assertEquals("天津", picked.getString("city"));
        assertEquals("117.162727", picked.getString("lon"));
        assertEquals("39.159065", picked.getString("lat"));
    }

    /**
     * The saved home address fills the home shortcut. An empty company address makes the company
     * tap ask for an address instead of returning one.
     */
    @Test
    public void searchEndHomeShortcutReturnsTheSavedAddressAndUnsetCompanyAsksToSetIt() throws Exception {
        logIn("13800000108");
        PreferenceUtil.setEdit("homeaddress", "望京", context());
        PreferenceUtil.setEdit("homelat", "39.996794", context());
        PreferenceUtil.setEdit("homelon", "116.470293", context());
        PreferenceUtil.setEdit("companyaddress", "", context());
        search_End end = Robolectric.setupActivity(search_End.class);
        assertEquals("望京", text(end, R.id.home_TV));

        click(end, R.id.company);
        assertEquals("您还没有设置该地址，现在去设置吗？", text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
        // The home shortcut returns the saved address, with city 北京市 and the saved longitude,
        // finishes the screen and writes "1" under open.
        click(end, R.id.home);
        waitUntil(end::isFinishing);
        Bundle picked = shadowOf(end).getResultIntent().getBundleExtra("end_Address");
        assertEquals("望京", picked.getString("address"));
        assertEquals("北京市", picked.getString("city"));
        assertEquals("116.470293", picked.getString("lon"));
        assertEquals("1", PreferenceUtil.getValue("open", end));
    }

    // ---- helpers ----

    private static android.content.Context context() {
        // This is the Robolectric application, the same Context that logIn and the screens use for
        // preferences.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** What search_Start / search_End hand back for a place in 北京市. */
    private static Intent picked(String key, String address) {
        // Only address and city go into the bundle, with no coordinates.
        Bundle place = new Bundle();
        place.putString("address", address);
        place.putString("city", "北京市");
        return new Intent().putExtra(key, place);
    }

    /**
     * Every route gets the current time and the label 上班, so only the service type and the two
     * ends differ between routes.
     */
    private static void addRoute(Store.User u, int serviceType, String origin, String destination) {
        Store.Route r = new Store.Route();
        r.user_id = u.id;
        r.service_type = serviceType;
        r.origin = origin;
        r.destination = destination;
        r.start_time = Store.now();
        r.label = "上班";
        server.store().addRoute(r);
    }

    /** Opens the add screen, waits for the location fix, then taps the map there: the start is 中关村. */
    private static toAddRoute_Activity2 tapStartOnTheMap() throws Exception {
        // The marker titled 我在这里上车 shows that the location result has arrived, so the map tap is
        // sent only after it appears.
        final toAddRoute_Activity2 add = start(toAddRoute_Activity2.class, new Intent());
        final MapView map = (MapView) add.findViewById(R.id.bmapView);
        waitUntil(() -> map.getMap().getMapScreenMarkers().stream().anyMatch(m -> "我在这里上车".equals(m.getTitle())));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> "中关村".equals(text(add, R.id.long_Ride_Activity_Address_Start)));
        return add;
    }

    /** Types into the search screen, waits for that many tips, taps the first and leaves the screen. */
    private static void pickTip(ActivityController<? extends Activity> controller, String typed, final int tips) throws Exception {
        Activity search = controller.get();
        type(search, R.id.search_edit, typed);
        final ListView list = (ListView) search.findViewById(R.id.search_list);
        waitRows(list, tips);
        // row(list, 0) builds a fresh view from the adapter and passes it as the clicked view. The
        // controller is then taken down to destroyed so the finished screen does not linger.
        list.performItemClick(row(list, 0), 0, 0);
        assertTrue(search.isFinishing());
        controller.pause().stop().destroy();
    }
}
