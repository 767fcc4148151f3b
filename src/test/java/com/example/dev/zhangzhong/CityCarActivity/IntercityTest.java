/*
 * Robolectric tests that drive the intercity screens against the test server's store. They cover
 * publishing a ride from a saved route, paying its deposit from the balance or online, and giving
 * up or timing out while waiting for a driver. Each test logs in with its own phone number,
 * creates orders or routes directly in the store, and starts screens with the intents the app
 * would pass. Checks read both the views and the store's objects. The deposit is a fifth of the
 * fare, and a new login's balance is 200.00, as the second test shows.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.example.dev.zhangzhong.ExpressCarActivity.search_End;
import com.example.dev.zhangzhong.ExpressCarActivity.search_Start;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.util.Date_Change_Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import server.OrdersApi;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Intercity: publishing a ride, paying its deposit, waiting for the driver's answer. */
public class IntercityTest extends ServerTestCase {

    /** The seeded intercity trip leaving from this station (北京南站: 李师傅, 天津站: 赵师傅; 60.00 a seat). */
    private static Store.Trip line(String origin) {
        // Service type 12 marks intercity trips. get() throws when no seeded trip leaves from that
        // origin, which fails the test early.
        return server.store().trips().stream().filter(t -> t.service_type == 12 && t.origin.equals(origin)).findFirst().get();
    }

    /** An intercity order on the 北京南站 line, fare 120.00 (deposit 24.00), as publishing leaves it. */
    private static Store.Order order(Store.User u, int depositPaid) {
        Store.Trip t = line("北京南站");
        Store.Order o = new Store.Order();
        o.service_type = 12;
        o.user_id = u.id;
        o.driver_id = t.driver_id;
        o.drivershunfengche_id = t.id;
        // 0 leaves the deposit unpaid, while 1 makes the order look already paid, the state the
        // waiting screen is opened with.
        o.reserve_pay_satus = depositPaid;
        o.appointment_time = t.start_time;
        o.origin = t.origin;
        o.destination = t.destination;
        o.seat_num = 1;
        // 120.00 is the fare for two seats on a 60.00 line, so the deposit shown is 24.00, a
        // fifth.
        o.transaction_price = "120.00";
        return server.store().addOrder(o);
    }

    private static Store.Order newest(Store.User u) {
        // Relies on the store listing a user's orders newest first.
        return server.store().orders(u.id).get(0);
    }

    @Test
    public void publishACommonRouteThenPayTheDepositFromTheBalanceAndWait() throws Exception {
        Store.User u = logIn("13800080001");
        Store.Trip line = line("天津站");
        Store.Route route = new Store.Route();
        route.user_id = u.id;
        route.service_type = 12;
        route.origin = "天津站";
        route.destination = "北京西站";
        route.start_time = line.start_time;
        // This saved route is the only row the route chooser will list.
        server.store().addRoute(route);

        introduced_DifferentCity_Line2 publish = Robolectric.setupActivity(introduced_DifferentCity_Line2.class);
        click(publish, R.id.submit);
        // Submitting before any start point is chosen only shows a toast.
        assertEquals("请设置起点", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.usedRoute_RL);
        Intent toRoutes = shadowOf(publish).getNextStartedActivity();
        // who = 1 asks the route list to hand the route back to the form.
        assertEquals(1, toRoutes.getIntExtra("who", 0));
        usedRouteActivity2 routes = start(usedRouteActivity2.class, toRoutes);
        final ListView rows = (ListView) routes.findViewById(R.id.kaka_Long_Ride_LV);
        waitRows(rows, 1);
        row(rows, 0).findViewById(R.id.add_route_item_LL).performClick();
        // Feeds the chooser's result back to the form, as the framework would on return.
        shadowOf(publish).receiveResult(toRoutes, Activity.RESULT_OK, shadowOf(routes).getResultIntent());
        // The distance text appears only after the route has been worked out asynchronously, so
        // the checks below wait for it.
        waitUntil(() -> text(publish, R.id.route_distance).startsWith("全程约"));
        assertEquals(Date_Change_Util.getDateToString(line.start_time), text(publish, R.id.time2));
        type(publish, R.id.people_Number, "2");
        // Two seats at 60.00 need at least 120.00, so an offer of 130 passes and is stored as
        // "130.00".
        type(publish, R.id.customize_Price, "130");
        click(publish, R.id.submit);

        Intent toPay = assertOpens(pay_Car_Money2.class, waitForStarted(publish));
        Store.Order o = newest(u);
        assertEquals("" + o.id, toPay.getStringExtra("order_id"));
        assertEquals("赵师傅", toPay.getStringExtra("name"));
        assertEquals(12, o.service_type);
        assertEquals(0, o.order_status);
        assertEquals(line.id, o.drivershunfengche_id);
        assertEquals("130.00", o.transaction_price);

        pay_Car_Money2 pay = start(pay_Car_Money2.class, toPay);
        // Deposit: 130.00 / 5 = 26.00.
        waitUntil(() -> "26.00".equals(text(pay, R.id.money)));
        click(pay, R.id.submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Without a chosen payment method, nothing opens.
        assertNull(shadowOf(pay).getNextStartedActivity());
        click(pay, R.id.balances_pay);
        click(pay, R.id.submit);
        Intent toWait = waitForStarted(pay);
        // The payment screen starts exactly one screen, the waiting one.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertOpens(wait_Answer_Activity.class, toWait);
        assertEquals("" + o.id, toWait.getStringExtra("id"));
        assertEquals(1, o.reserve_pay_satus);
        // 200.00 − 26.00 = 174.00 left after the deposit is taken from the balance.
        assertEquals(new BigDecimal("174.00"), u.balance);

        wait_Answer_Activity waiting = start(wait_Answer_Activity.class, toWait);
        assertEquals("赵师傅", text(waiting, R.id.detailname));
        assertEquals("本田雅阁", text(waiting, R.id.car_Type));
        assertEquals("定金已支付", text(waiting, R.id.pre_price));
        assertEquals("北京西站", text(waiting, R.id.sharing_Ride_Activity_Address_End));
        // One second of clock lets the countdown write its first waiting text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(waiting, R.id.wait_tv).startsWith("等待司机应答"));
    }

    @Test
    public void onlineDepositFromTheOrderIdIsUnpaidUntilPingppSaysSuccess() throws Exception {
        Store.User u = logIn("13800080002");
        Store.Order o = order(u, 0);
        pay_Car_Money2 pay = start(pay_Car_Money2.class,
                new Intent().putExtra("order_id", "" + o.id));
        // Opened with only the order id, the screen loads the order itself and shows 120.00 / 5 =
        // 24.00.
        waitUntil(() -> "24.00".equals(text(pay, R.id.money)));
        click(pay, R.id.alipay);
        click(pay, R.id.submit);
        // A null payment result is handled as a failure: a toast appears and no screen opens.
        payResult(pay, null);
        assertEquals("支付预定金失败，请检查网络后重新支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        click(pay, R.id.submit);
        payResult(pay, "success");
        // The order becomes paid through the server's charge-success handling, which the test
        // calls by hand here.
        OrdersApi.chargeSucceeded(server.store(), o);    // Ping++'s webhook
        Intent toWait = assertOpens(wait_Answer_Activity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("李师傅", toWait.getStringExtra("name"));
        assertEquals("北京南站", toWait.getStringExtra("address_from"));
        assertEquals(1, o.reserve_pay_satus);
        // The deposit was paid online, so the balance stays at 200.00.
        assertEquals(new BigDecimal("200.00"), u.balance);
    }

    @Test
    public void givingUpOrNoAnswerCancelsTheOrderAndRefundsTheDeposit() throws Exception {
        Store.User u = logIn("13800080003");
        Store.Order given = order(u, 1);
        // Departure is only ten minutes away.
        given.appointment_time = Store.now() + 10 * 60;      // refunded even this close: no driver answered yet
        wait_Answer_Activity waiting = start(wait_Answer_Activity.class,
                new Intent().putExtra("order_id", "" + given.id));
        waitUntil(() -> "李师傅".equals(text(waiting, R.id.detailname)));
        assertEquals("白色·丰田卡罗拉", text(waiting, R.id.car_Type));
        click(waiting, R.id.give_up);
        // Giving up asks for confirmation, and the cancel runs only after the positive button.
        confirmAlert();
        assertOpens(MainActivity.class, waitForStarted(waiting));
        // Status 8 is the cancelled state, and the refund gives 200.00 + 24.00 = 224.00.
        assertEquals(8, given.order_status);
        assertEquals(new BigDecimal("224.00"), u.balance);

        Store.Order unanswered = order(u, 1);
        wait_Answer_Activity waiting2 = start(wait_Answer_Activity.class,
                new Intent().putExtra("order_id", "" + unanswered.id));
        waitUntil(() -> "李师傅".equals(text(waiting2, R.id.detailname)));
        // Running the clock through the whole wait makes the screen give up by itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(wait_Answer_Activity.WAIT_SECONDS));
        assertOpens(MainActivity.class, waitForStarted(waiting2));
        assertEquals(8, unanswered.order_status);
        // A second 24.00 refund: 224.00 + 24.00 = 248.00.
        assertEquals(new BigDecimal("248.00"), u.balance);
    }

    @Test
    public void publishingNeedsAnOfferCoveringTheLinesPrice() throws Exception {
        Store.User u = logIn("13800080004");
        Store.Trip line = line("北京南站");
        introduced_DifferentCity_Line2 publish = Robolectric.setupActivity(introduced_DifferentCity_Line2.class);
        pick(publish, R.id.kuai_pop_start, "start_Address", "北京南站", "116.378517", "39.865012");
        pick(publish, R.id.kuai_pop_end, "end_Address", "天津西站", "117.162727", "39.159065");
        waitUntil(() -> text(publish, R.id.route_distance).startsWith("全程约"));
        // One hour after the line's departure.
        type(publish, R.id.time2, Date_Change_Util.getDateToString(line.start_time + 3600));
        type(publish, R.id.people_Number, "2");
        // An offer of 100 for two seats is below 2 × 60.00 = 120.00, so submitting only shows a
        // toast.
        type(publish, R.id.customize_Price, "100");
        click(publish, R.id.submit);
        waitForToast("出价不能低于120.00元（每人60.00元）");
        assertTrue(server.store().orders(u.id).isEmpty());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }

    /** Taps the address row and answers as the search screen does. */
    private static void pick(Activity publish, int row, String key, String address, String lon, String lat) {
        click(publish, row);
        Intent toSearch = shadowOf(publish).getNextStartedActivity();
        // The start row must open the start search, and any other row the end search.
        assertOpens(row == R.id.kuai_pop_start ? search_Start.class : search_End.class, toSearch);
        Bundle b = new Bundle();
        b.putString("address", address);
        b.putString("lon", lon);
        b.putString("lat", lat);
        // The form reads the picked place as a Bundle stored under the start or end key.
        shadowOf(publish).receiveResult(toSearch, Activity.RESULT_OK, new Intent().putExtra(key, b));
    }
}
