/*
 * Robolectric tests that drive the free-ride order screens against the in-process server store.
 * Each test logs in a phone number no other test uses and seeds an order with order() at a chosen
 * status and deposit flag. It then opens a screen with open() or start(), clicks through it, and
 * checks both the views and the store's order and user records. Server answers arrive after the
 * click, so checks go through waiting helpers such as waitForText, clickDialog, waitForToast and
 * waitForStarted. The user's balance starts at 200, so every money assertion is traced from that
 * figure.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.leftActivity.webActivity;
import com.example.xlhratingbar_lib.XLHRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.OrdersApi;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free-ride order screens: deposit, waiting, under way, fare, evaluation, complaint, my orders. */
public class OrdersTest extends ServerTestCase {

    /** A logged-in passenger's (balance 200, coupons 5/10/15 from Seed) order on 王师傅's seeded trip 中关村 → 国贸 (fare 35.00, tomorrow 08:00), as the driver's side leaves it. */
    private static Store.Order order(Store.User u, int status, int depositPaid) {
        // All of the order's route, driver, time and price fields are copied from the first trip
        // in the store, so the 中关村 → 国贸 texts and the 35.00 fare asserted below come from that
        // trip.
        Store.Trip t = server.store().trips().get(0);
        Store.Order o = new Store.Order();
        o.service_type = 11;
        o.user_id = u.id;
        o.driver_id = t.driver_id;
        o.drivershunfengche_id = t.id;
        // Status and deposit flag are written as given and never checked, so a test can seed any
        // state directly without the screens that would normally lead to it.
        o.order_status = status;
        o.reserve_pay_satus = depositPaid;
        o.appointment_time = t.start_time;
        o.origin = t.origin;
        o.destination = t.destination;
        // One seat, so the fare the screens show equals the trip's price, 35.00.
        o.seat_num = 1;
        o.transaction_price = t.price;
        // Tests read order_status, reserve_pay_satus, rank and complaints from the returned object
        // after the app has acted, so it has to be the record the server updates.
        return server.store().addOrder(o);
    }

    private static <T extends Activity> T open(Class<T> screen, Store.Order o) {
        // The id travels as a String extra built by concatenation, matching the
        // getStringExtra("order_id") checks in the other tests.
        return start(screen, new Intent().putExtra("order_id", "" + o.id));
    }

    private static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        // The views fill in only after the server answers, so this polls through waitUntil instead
        // of reading the text once.
        waitUntil(() -> expected.equals(text(a, id)));
    }

    /** Waits for the answer's dialog (not the progress one) and clicks its button. */
    private static void clickDialog(final int id) throws Exception {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A showing dialog that lacks the wanted button, like the progress dialog, keeps the
            // wait going.
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Submitting before a method is picked only toasts. Paying from the balance takes the 7.00
     * deposit, a fifth of 35.00, so 200 − 7 = 193. The waiting screen then receives the deposit
     * and car details as extras.
     */
    @Test
    public void depositFromTheBalanceThenWaitForTheDriver() throws Exception {
        Store.User u = logIn("13800070001");
        Store.Order o = order(u, 1, 0);
        pay_Car_Money pay = open(pay_Car_Money.class, o);
        waitForText(pay, R.id.money, "7.00");
        assertEquals("35.00元", text(pay, R.id.all_Price));
        assertEquals("中关村", text(pay, R.id.sharing_Ride_Activity_Address_Start));

        // No payment method has been picked yet, so this submit must stop at the toast.
        click(pay, R.id.submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.balances_pay);
        click(pay, R.id.submit);
        // The confirmation dialog appears only after the server has answered, hence clickDialog
        // rather than an immediate click.
        clickDialog(R.id.dialog_positive);
        assertEquals(1, o.reserve_pay_satus);
        assertEquals(new BigDecimal("193.00"), u.balance);
        Intent next = assertOpens(wait_Drivers_Activity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("7.00", next.getStringExtra("reserve_price"));
        assertEquals("黑色", next.getStringExtra("car_Color"));
        wait_Drivers_Activity waiting = start(wait_Drivers_Activity.class, next);
        assertEquals("王师傅", text(waiting, R.id.detailname));
        assertEquals("黑色·大众帕萨特", text(waiting, R.id.car_Type));
        assertEquals("定金7.00元", text(waiting, R.id.pre_price));
    }

    /**
     * A null Ping++ result counts as a failure and leaves the deposit unpaid. A "success" result
     * followed by the charge webhook reaches the waiting screen. The balance stays at 200 because
     * nothing was taken from it.
     */
    @Test
    public void onlineDepositIsUnpaidUntilPingppSaysSuccess() throws Exception {
        Store.User u = logIn("13800070002");
        Store.Order o = order(u, 1, 0);
        pay_Car_Money pay = open(pay_Car_Money.class, o);
        waitForText(pay, R.id.money, "7.00");
        click(pay, R.id.weixin);
        click(pay, R.id.submit);
        payResult(pay, null);
        assertEquals("支付预定金失败，请检查网络后重新支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, o.reserve_pay_satus);

        // Submitting again on the same screen shows that a failed online payment can be retried.
        click(pay, R.id.submit);
        payResult(pay, "success");
        OrdersApi.chargeSucceeded(server.store(), o);    // Ping++'s webhook
        assertOpens(wait_Drivers_Activity.class, waitForStarted(pay));
        assertEquals(1, o.reserve_pay_satus);
        assertEquals(new BigDecimal("200.00"), u.balance);
    }

    /**
     * The first order is seeded already paid, so the free cancel refunds 7.00 and the balance goes
     * from 200 to 207. The second order's pickup is close, so its cancel warns that the deposit is
     * deducted and the balance stays at 207.
     */
    @Test
    public void waitingOrderCancelsFreeUntilHalfAnHourBeforeThenForTheDeposit() throws Exception {
        Store.User u = logIn("13800070003");
        Store.Order early = order(u, 1, 1);
        wait_Drivers_Activity waiting = open(wait_Drivers_Activity.class, early);
        waitForText(waiting, R.id.detailname, "王师傅");
        assertEquals("国贸", text(waiting, R.id.sharing_Ride_Activity_Address_End));
        click(waiting, R.id.send_phone);
        // The call button dials the driver's number taken from the seeded trip.
        assertEquals("tel:13900000001", shadowOf(waiting).getNextStartedActivity().getDataString());
        click(waiting, R.id.cancel_order);
        confirmAlert();
        assertOpens(MainActivity.class, waitForStarted(waiting));
        assertEquals(8, early.order_status);
        assertEquals(new BigDecimal("207.00"), u.balance);           // the deposit back

        Store.Order soon = order(u, 1, 1);
        // Pickup is moved to shortly after Store.now(), so this cancel falls inside the late
        // window that the test name describes.
        soon.appointment_time = Store.now() + 10 * 60;
        waiting = open(wait_Drivers_Activity.class, soon);
        waitForText(waiting, R.id.pre_price, "定金7.00元");
        click(waiting, R.id.cancel_order);
        assertTrue(text(ShadowDialog.getLatestDialog(), android.R.id.message).contains("扣除定金7.00元"));
        confirmAlert();
        // Only waits for the screen to move on; where it goes was already checked in the first
        // half.
        waitForStarted(waiting);
        assertEquals(8, soon.order_status);
        assertEquals(new BigDecimal("207.00"), u.balance);
    }

    /**
     * The popup's first row opens a share chooser and its second row a web page. The same web page
     * must also open from a recycled first-row view rebound to position 1. Cancelling from the
     * under-way screen returns home and leaves status 8.
     */
    @Test
    public void tripUnderWayShareServiceAndCancel() throws Exception {
        Store.User u = logIn("13800070004");
        Store.Order o = order(u, 2, 1);
        servicing_For_You trip = open(servicing_For_You.class, o);
        waitForText(trip, R.id.car_Number, "·京A12345");
        click(trip, R.id.more);
        // The more button shows a popup window, not a dialog, so its list is found through the
        // application's latest popup.
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvGroup);
        row(rows, 0).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(trip).getNextStartedActivity().getAction());
        row(rows, 1).performClick();
        assertOpens(webActivity.class, shadowOf(trip).getNextStartedActivity());
        rows.getAdapter().getView(1, row(rows, 0), rows).performClick();     // the share row reused for 客服
        assertOpens(webActivity.class, shadowOf(trip).getNextStartedActivity());

        click(trip, R.id.cancel_order);
        confirmAlert();
        assertOpens(MainActivity.class, waitForStarted(trip));
        assertEquals(8, o.order_status);
    }

    /**
     * The fare is 35 − 5 − 7 = 23.0, paid from the balance, so 200 − 23 = 177, and only the 5
     * coupon ends up used. A four-star review then moves the order to status 5. Reopened with
     * yincang 1, the review is shown read-only.
     */
    @Test
    public void fareWithTheBestCouponAndDepositThenEvaluate() throws Exception {
        Store.User u = logIn("13800070005");
        Store.Order o = order(u, 3, 1);
        pay_Feed pay = open(pay_Feed.class, o);
        waitForText(pay, R.id.real_price, "23.0");                    // 35 - coupon 5 (10 needs 100) - deposit 7
        assertEquals("35.0元", text(pay, R.id.all_price));
        assertEquals("-5元", text(pay, R.id.couple));
        assertEquals("-7.00元", text(pay, R.id.pre_price));
        // Opened with only order_id and no rate extra, the bar shows five stars.
        assertEquals(5, ((XLHRatingBar) pay.findViewById(R.id.service_evaluation_item_xin)).getCountSelected());

        click(pay, R.id.balances_pay);
        click(pay, R.id.submit);
        clickDialog(R.id.dialog_positive);
        assertEquals(4, o.order_status);
        assertEquals(new BigDecimal("177.00"), u.balance);
        assertEquals(1, server.store().coupons(u.id).stream().filter(c -> c.used && c.value == 5).count());
        Intent next = assertOpens(evalute_Activity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("23.0", next.getStringExtra("money"));

        evalute_Activity eval = start(evalute_Activity.class, next);
        XLHRatingBar stars = (XLHRatingBar) eval.findViewById(R.id.route_finish_details_myratingbar);
        // Child 3 is the fourth star, so the stored rank is 4.
        stars.getChildAt(3).performClick();
        type(eval, R.id.edit, "准时，车很干净");
        click(eval, R.id.zuche_weipingjia_commit);
        waitForToast("恭喜您，评论成功！");
        assertOpens(MainActivity.class, shadowOf(eval).getNextStartedActivity());
        assertEquals(5, o.order_status);
        assertEquals(4, o.rank);

        // yincang 1 reopens the screen on the saved review: text and stars come back from the
        // server, and the commit button is hidden.
        evalute_Activity shown = start(evalute_Activity.class,
                new Intent().putExtra("order_id", "" + o.id).putExtra("yincang", 1));
        waitForText(shown, R.id.edit_content, "准时，车很干净");
        assertEquals(4, ((XLHRatingBar) shown.findViewById(R.id.route_finish_details_myratingbar2)).getCountSelected());
        assertEquals(View.GONE, shown.findViewById(R.id.zuche_weipingjia_commit).getVisibility());
    }

    /**
     * Opened from driver extras, with the order under the key id instead of order_id. The fare
     * still comes to 23.0 and rate 3 preselects three stars.
     */
    @Test
    public void fareFromTheExtrasKeepsTheDepositAndOnlinePaymentFails() throws Exception {
        Store.User u = logIn("13800070006");
        Store.Order o = order(u, 3, 1);
        Intent extras = new Intent().putExtra("avator", "http://x/a.png").putExtra("name", "王师傅")
                .putExtra("car_number", "京A12345").putExtra("car_type", "大众帕萨特").putExtra("car_Color", "黑色")
                .putExtra("id", "" + o.id).putExtra("reserve_price", "7.00").putExtra("rate", "3");
        pay_Feed pay = start(pay_Feed.class, extras);
        waitForText(pay, R.id.real_price, "23.0");
        assertEquals("黑色·大众帕萨特", text(pay, R.id.car_Type));
        assertEquals(3, ((XLHRatingBar) pay.findViewById(R.id.service_evaluation_item_xin)).getCountSelected());
        click(pay, R.id.more);
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvGroup);
        rows.getAdapter().getView(2, row(rows, 0), rows).performClick();     // the share row reused for 投诉
        Intent complain = assertOpens(complaints_Activity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("" + o.id, complain.getStringExtra("order_id"));
        click(pay, R.id.alipay);
        click(pay, R.id.submit);
        // A failed Alipay result leaves status 3 and marks no coupon used, so the coupon deducted
        // in real_price was only a display.
        payResult(pay, null);
        assertEquals("支付车费尾款失败，请检查网络后重新支付", ShadowToast.getTextOfLatestToast());
        assertEquals(3, o.order_status);
        assertFalse(server.store().coupons(u.id).stream().anyMatch(c -> c.used));
    }

    /**
     * Submitting before choosing a reason only toasts. RL2 reveals its radio group, item5 is
     * chosen, it becomes the order's complaint, and the screen finishes.
     */
    @Test
    public void complainAboutTheDriver() throws Exception {
        Store.User u = logIn("13800070007");
        Store.Order o = order(u, 4, 1);
        complaints_Activity complain = start(complaints_Activity.class,
                new Intent().putExtra("uid", "" + o.driver_id).putExtra("order_id", "" + o.id));
        click(complain, R.id.complaints_BT);
        assertEquals("请选择投诉内容", ShadowToast.getTextOfLatestToast());
        click(complain, R.id.RL2);
        assertEquals(View.VISIBLE, complain.findViewById(R.id.radio_group2).getVisibility());
        click(complain, R.id.item5);
        click(complain, R.id.complaints_BT);
        waitForToast("投诉成功！");
        assertTrue(complain.isFinishing());
        assertEquals("[绕路多收费]", o.complaints.toString());
    }

    /**
     * Nine orders are seeded, and the status-6 one is created first. The list shows eight rows,
     * newest first, so that order arrives only with page 2. Each first-page row's label and click
     * are checked: statuses 8 and 0 only toast, the rest open the screen for their status and
     * deposit flag.
     */
    @Test
    public void myOrdersPageAndOpenEachByItsStatus() throws Exception {
        Store.User u = logIn("13800070008");
        order(u, 6, 1);
        // Pairs of order_status and deposit flag; since the list is newest first, they show up in
        // reverse of this order.
        int[][] made = {{0, 0}, {1, 0}, {1, 1}, {2, 1}, {3, 1}, {4, 1}, {5, 1}, {8, 0}};
        for (int[] m : made) {
            order(u, m[0], m[1]);
        }
        myOrderListView_Activity list = Robolectric.setupActivity(myOrderListView_Activity.class);
        final ListView rows = (ListView) list.findViewById(R.id.kaka_Long_Ride_LV);
        waitRows(rows, 8);
        // The first page-2 load runs under failing(...), and the retry below must still bring in
        // the ninth row.
        failing(() -> drag(list.findViewById(R.id.MDlayout), -200));
        drag(list.findViewById(R.id.MDlayout), -200);       // page 2 again
        waitRows(rows, 9);

        // Row i corresponds to made[7 − i]; for example, row 0 is {8, 0}. Rows 5 and 6 share a
        // label but split on the deposit flag: paid goes to the waiting screen and unpaid to the
        // deposit payment.
        Object[][] expected = {{"已取消", "该订单已经取消！"}, {"已结束", evalute_Activity.class}, {"已付款", evalute_Activity.class},
                {"已完成", pay_Feed.class}, {"进行中", servicing_For_You.class}, {"已确认接单", wait_Drivers_Activity.class},
                {"已确认接单", pay_Car_Money.class}, {"客户发单", "您已发出了该单，请耐心等待司机答复！"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(rows, i);
            assertEquals(expected[i][0], text(row, R.id.order_Status));
            row.findViewById(R.id.lv_item).performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            // A String expectation means the click opens no screen and only shows that toast.
            if (expected[i][1] instanceof String) {
                assertNull(next);
                assertEquals(expected[i][1], ShadowToast.getTextOfLatestToast());
            } else {
                assertOpens((Class<?>) expected[i][1], next);
                // Only row 1, the status-5 order, is opened with yincang 1, the read-only review.
                assertEquals(i == 1 ? 1 : 0, next.getIntExtra("yincang", 0));
            }
        }
    }

    /**
     * Seeded with the deposit already paid, so the server refuses the second payment and the
     * balance stays at 200.
     */
    @Test
    public void payingTwiceIsRefused() throws Exception {
        Store.User u = logIn("13800070009");
        Store.Order o = order(u, 1, 1);
        pay_Car_Money pay = open(pay_Car_Money.class, o);
        waitForText(pay, R.id.money, "7.00");
        click(pay, R.id.balances_pay);
        click(pay, R.id.submit);
        waitForToast("定金已支付");
        assertEquals(new BigDecimal("200.00"), u.balance);
    }
}
