/*
 * Tests that stand in for the push service, turning the server's Store.Push values (alert plus
 * JSON extras) into the broadcasts the app receives. PushApi and FreeRideApi build each push and
 * may update the order before it is delivered. pushArrives then broadcasts it and idles the main
 * looper so the app's receiver runs before the test goes on. onTop() gives the resulting dialogs a
 * screen to appear over and a place to read started activities from. Each test checks the dialog's
 * text, clicks a button, then asserts the next screen, the toast and the order's status in the
 * store.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.dev.zhangzhong.CityCarActivity.wait_Answer_Activity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.math.BigDecimal;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.FreeRideApi;
import server.PushApi;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes: the test plays the push service, sending the app the broadcasts the JPush SDK would. */
public class PushTest extends ServerTestCase {
    /**
     * Six strings handed to FreeRideTest.trip as the route: the start's name and two numbers, then
     * the end's name and two numbers; the card shows the two names.
     */
    static final String[] HANGZHOU = {"西湖", "120.150000", "30.250000", "萧山机场", "120.430000", "30.230000"};

    /** The broadcast the push service sends for a push of the server's. */
    static void pushArrives(String action, Store.Push push) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_ALERT, push.alert);
        extras.putString(JPushInterface.EXTRA_EXTRA, push.extras);
        // Categorised with the app's package name so that a receiver filtering on it gets the
        // intent. Idling the main looper runs that receiver before this method returns.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtras(extras));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The single-argument form delivers the push as a notification, which is how all the server's
     * pushes below arrive.
     */
    static void pushArrives(Store.Push push) {
        pushArrives(JPushInterface.ACTION_NOTIFICATION_RECEIVED, push);
    }

    /** The screen on top, where the pushes' dialogs show. */
    static Activity onTop() {
        // The list screen stands in for whatever is open; its next started activity is where the
        // dialogs' clicks are checked.
        return Robolectric.setupActivity(myOrderListView_Activity.class);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test if the latest dialog was already dismissed.
        assertTrue(d.isShowing());
        return d;
    }

    /** A logged-in passenger's trip and the order a driver's offer made on it, with the offer's push. */
    static Store.Order offered(String phone, Store.Push[] push) {
        Store.User u = logIn(phone);
        int start = Store.now() + 3 * FreeRideTest.DAY;
        Store.Trip mine = FreeRideTest.trip(u.id, HANGZHOU, start, 2, "");
        // The driver's trip has 3 seats at 45.00 and the passenger asks for 2, which the card
        // shows as 2 seats and 45.00 × 2 = 90.00.
        push[0] = PushApi.offer(server.store(), FreeRideTest.trip(0, HANGZHOU, start, 3, "45.00"), mine);
        // The push comes back through push[0] because the return value is the order; that order is
        // read as the first in the new user's list.
        return server.store().orders(u.id).get(0);
    }

    /** An order under way between two of the pushes, as the driver's side leaves it. */
    static Store.Order accepted(String phone) {
        Store.Push[] push = new Store.Push[1];
        Store.Order o = offered(phone, push);
        // Status 1 with the deposit paid is set by hand, skipping the payment screens.
        o.order_status = 1;
        o.reserve_pay_satus = 1;
        return o;
    }

    /**
     * Any received push adds one to MyApplication.num and is rebroadcast as MyActionall, carrying
     * the original action and the extras in the bundle mybundle. A custom message shows this
     * applies beyond notifications.
     */
    @Test
    public void anyPushRaisesTheBadgeAndIsHandedOn() {
        int before = MyApplication.num;
        Store.Push custom = new Store.Push();
        custom.extras = "{\"k\":1}";
        pushArrives(JPushInterface.ACTION_MESSAGE_RECEIVED, custom);
        assertEquals(before + 1, MyApplication.num);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The rebroadcast is the last intent sent.
        Intent all = sent.get(sent.size() - 1);
        assertEquals("MyActionall", all.getAction());
        assertEquals(JPushInterface.ACTION_MESSAGE_RECEIVED, all.getStringExtra("action"));
        assertEquals("{\"k\":1}", all.getBundleExtra("mybundle").getString(JPushInterface.EXTRA_EXTRA));
    }

    /**
     * The order starts at status 0. Agreeing on the card opens the deposit payment for that order
     * and moves it to status 1, still unpaid.
     */
    @Test
    public void driverOfferAgreedOpensTheDepositPayment() throws Exception {
        Store.Push[] push = new Store.Push[1];
        Store.Order o = offered("13822200001", push);
        assertEquals(0, o.order_status);
        Activity top = onTop();
        pushArrives(push[0]);
        Dialog card = dialog();
        assertEquals("车主：王师傅", text(card, R.id.msg_nickname));
        assertEquals("起点：西湖", text(card, R.id.msg_origin));
        assertEquals("终点：萧山机场", text(card, R.id.msg_destination));
        assertEquals("座位：2座", text(card, R.id.msg_seat_num));
        assertEquals("车费：90.00元", text(card, R.id.msg_price));
        card.findViewById(R.id.dialog_positive).performClick();
        Intent pay = assertOpens(pay_Car_Money.class, waitForStarted(top));
        assertEquals("" + o.id, pay.getStringExtra("order_id"));
        waitForToast("您同意了该请求，请支付");
        assertEquals(1, o.order_status);
        assertEquals(0, o.reserve_pay_satus);
    }

    /**
     * After the refusal the order is at status 8, so confirming the same card again finds nothing
     * to answer and opens no screen.
     */
    @Test
    public void driverOfferRefusedThenNoLongerWaiting() throws Exception {
        Store.Push[] push = new Store.Push[1];
        Store.Order o = offered("13822200002", push);
        Activity top = onTop();
        pushArrives(push[0]);
        dialog().findViewById(R.id.dialog_negative).performClick();
        waitForToast("您拒绝了该请求");
        assertEquals(8, o.order_status);
        pushArrives(push[0]);               // the card again: nothing is waiting for an answer now
        dialog().findViewById(R.id.dialog_positive).performClick();
        waitForToast("没有待应答的请求");
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    /**
     * After a push with no usable extras, the confirm push's dialog opens the under-way screen and
     * sets status 2.
     */
    @Test
    public void driverAtTheStartPointThenBoarding() throws Exception {
        Store.Order o = accepted("13822200003");
        Activity top = onTop();
        Store.Push atStart = PushApi.atStart(server.store(), o.id), noIds = new Store.Push();
        noIds.alert = atStart.alert;
        noIds.extras = "{}";
        pushArrives(noIds);                 // bad extras: no dialog, the screen's wake lock let go
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        pushArrives(atStart);
        Dialog d = dialog();
        assertEquals("司机已到达上车点，请确认上车", text(d, R.id.dialog_message));
        d.findViewById(R.id.dialog_positive).performClick();
        Intent under = assertOpens(servicing_For_You.class, waitForStarted(top));
        assertEquals("" + o.id, under.getStringExtra("order_id"));
        waitForToast("您已上车！");
        assertEquals(2, o.order_status);
    }

    @Test
    public void arrivalConfirmedAsksToPayTheFare() throws Exception {
        Store.Order o = accepted("13822200004");
        // Moved to status 2 first; PushApi.arrived then advances it to 3 before any push is
        // delivered.
        o.order_status = 2;
        Activity top = onTop();
        Store.Push arrived = PushApi.arrived(server.store(), o.id);
        assertEquals(3, o.order_status);
        pushArrives(arrived);
        dialog().findViewById(R.id.dialog_positive).performClick();
        Intent pay = assertOpens(pay_Feed.class, shadowOf(top).getNextStartedActivity());
        assertEquals("" + o.id, pay.getStringExtra("order_id"));
        // The same push delivered again; declining points the user to the order list instead of
        // the fare payment.
        pushArrives(arrived);
        dialog().findViewById(R.id.dialog_negative).performClick();
        waitForToast("在我的订单列表可以看见该订单并进行支付哦！");
    }

    @Test
    public void boardingConfirmedByTheDriverIsANotice() {
        Store.Order o = accepted("13822200005");
        onTop();
        pushArrives(PushApi.onBoard(server.store(), o.id));
        Dialog d = dialog();
        assertEquals("司机已确认您上车，祝您旅途愉快！", text(d, R.id.dialog_message));
        assertEquals(View.GONE, d.findViewById(R.id.dialog_negative).getVisibility());
        d.findViewById(R.id.dialog_positive).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, o.order_status);
    }

    @Test
    public void driversAnswerReachesTheIntercityWaitingScreen() throws Exception {
        // (the free ride's drivers_Detail_Activity: FreeRideTest) the deposit is paid before the driver answers
        Store.User u = logIn("13822200007");
        int start = Store.now() + 3 * FreeRideTest.DAY;
        // Two paid orders on trips at the same time, one to be agreed and one refused.
        Store.Order agreed = intercity(u, start), refused = intercity(u, start);
        wait_Answer_Activity intercityWaiting = waitAnswer(agreed);
        pushArrives(FreeRideApi.answerRequest(server.store(), agreed.id, true));
        // An agreed answer opens the free ride's waiting screen for that order and finishes the
        // intercity one.
        Intent next = assertOpens(wait_Drivers_Activity.class, shadowOf(intercityWaiting).getNextStartedActivity());
        assertEquals("" + agreed.id, next.getStringExtra("order_id"));
        assertTrue(intercityWaiting.isFinishing());
        BigDecimal before = u.balance;
        waitAnswer(refused);
        pushArrives(FreeRideApi.answerRequest(server.store(), refused.id, false));
        waitForToast("订单已取消");
        assertEquals(8, refused.order_status);
        // The refusal cancels the order and adds its 24.00 deposit back to the balance read just
        // before.
        assertEquals(before.add(new BigDecimal("24.00")), u.balance);
    }

    /** An intercity order with its deposit paid, waiting for its driver, as pay_Car_Money2 leaves it. */
    static Store.Order intercity(Store.User u, int start) {
        // A 120.00 driver trip with 3 seats; the order takes one seat, with a 24.00 deposit (a
        // fifth of the fare) already paid and order_status left at its default.
        Store.Trip t = FreeRideTest.trip(0, HANGZHOU, start, 3, "120.00");
        Store.Order o = new Store.Order();
        o.service_type = 12;
        o.user_id = u.id;
        o.driver_id = t.driver_id;
        o.drivershunfengche_id = t.id;
        o.seat_num = 1;
        o.transaction_price = "120.00";
        o.reserve_price = "24.00";
        o.reserve_pay_satus = 1;
        return server.store().addOrder(o);
    }

    static wait_Answer_Activity waitAnswer(Store.Order o) {
        // The order id goes under the key id, together with the driver's name and an empty avatar.
        return start(wait_Answer_Activity.class, new Intent().putExtra("avator", "")
                .putExtra("name", "王师傅").putExtra("id", "" + o.id));
    }
}
