/*
 * Tests the wallet screens: the rows that lead to other screens, the balance with its history,
 * coupon colours, and invoicing paid orders. Data is seeded straight into the server's Store
 * through WalletTestCase, whose order helper builds an order from a status, a service type and a
 * fare. Each test then waits for the list rows to load from the server and reads cells by row
 * index and view id.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends WalletTestCase {

    @Test
    public void walletRowsOpenTheirScreens() {
        myWalletActivity wallet = Robolectric.setupActivity(myWalletActivity.class);
        // rows and screens are parallel arrays, so clicking rows[i] must open screens[i].
        int[] rows = {R.id.security_account_password, R.id.security_account_password2, R.id.security_account_password3};
        Class<?>[] screens = {MyRestPrice_Activity.class, couplelistActivity.class, InvoicesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(wallet, rows[i]);
            assertOpens(screens[i], shadowOf(wallet).getNextStartedActivity());
        }
    }

    @Test
    public void balanceAndItsHistory() throws Exception {
        Store.User u = logIn("13810000001");
        // After this charge the screen must show 165.00, so a new user starts with 200.00, which
        // the second history row shows as +200.00.
        store().addBalance(u, new BigDecimal("-35.00"), "顺风车车费");
        MyRestPrice_Activity screen = Robolectric.setupActivity(MyRestPrice_Activity.class);
        ListView lv = (ListView) screen.findViewById(R.id.kaka_Long_Ride_LV);
        // Two history rows, newest first: the charge, then the starting credit.
        waitRows(lv, 2);
        waitUntil(() -> text(screen, R.id.restmoney_tv).equals("165.00"));
        assertEquals("顺风车车费", text(lv, 0, R.id.note));
        assertEquals("-35.00", text(lv, 0, R.id.change));
        assertEquals("余额：165.00元", text(lv, 0, R.id.balance));
        assertEquals("+200.00", text(lv, 1, R.id.change));
    }

    @Test
    public void usedAndExpiredCouponsAreGrey() throws Exception {
        Store.User u = logIn("13810000002");
        store().coupons(u.id).get(0).used = true;
        // Store.now() - 60 puts the end of this coupon in the past, so it is expired.
        store().addCoupon(u.id, "过期券", 10, Store.now() - 60);
        couplelistActivity screen = Robolectric.setupActivity(couplelistActivity.class);
        ListView lv = (ListView) screen.findViewById(R.id.lv);
        waitRows(lv, 4);
        int grey = screen.getResources().getColor(R.color.gray_text);
        // The user's first coupon, now used, is row 0 and the expired one is row 3; that makes
        // four rows in all, so a new user starts with three coupons.
        boolean[] usable = {false, true, true, false};
        for (int i = 0; i < 4; i++) {
            TextView price = (TextView) row(lv, i).findViewById(R.id.price);
            // A coupon counts as usable when its price colour differs from grey.
            assertEquals(usable[i], price.getCurrentTextColor() != grey);
        }
        // Row 0 is grey and is passed in as convertView for a usable position, so the adapter must
        // set the normal colour back itself.
        View recycled = lv.getAdapter().getView(1, row(lv, 0), lv);     // a grey row scrolled off, reused
        assertNotEquals(grey, ((TextView) recycled.findViewById(R.id.price)).getCurrentTextColor());
        assertEquals("15", text(lv, 2, R.id.price));
        assertEquals("限车费满200元时使用", text(lv, 2, R.id.tip));
    }

    @Test
    public void invoiceAnOrderAndItLeavesTheList() throws Exception {
        Store.User u = logIn("13810000003");
        // Only the first two orders are expected on the list, which leaves two rows.
        Store.Order paid = order(u, 4, 11, "35.00");
        order(u, 5, 11, "80.00");
        order(u, 2, 11, "20.00");           // not paid yet
        order(u, 5, 12, "60.00");           // intercity: not on this list
        ActivityController<InvoicesActivity> list = Robolectric.buildActivity(InvoicesActivity.class).setup();
        ListView lv = (ListView) list.get().findViewById(R.id.listView);
        waitRows(lv, 2);
        click(list.get(), R.id.submit);
        assertEquals("请选择要开发票的订单", ShadowToast.getTextOfLatestToast());

        // Row 1 is the order created first, since the list shows the later order above it.
        row(lv, 1).findViewById(R.id.checkbox_operate_data).performClick();
        assertEquals("1", text(list.get(), R.id.num));
        click(list.get(), R.id.submit);
        Intent form = shadowOf(list.get()).getNextStartedActivity();
        // order_id carries the order id as a string, and price carries the fare unchanged.
        assertEquals(paid.id + "", form.getStringExtra("order_id"));
        assertEquals("35.00", form.getStringExtra("price"));

        InvoicesDetailActivity detail = start(InvoicesDetailActivity.class, form);
        fillInvoice(detail);
        click(detail, R.id.submit);
        waitForToast("提交报销发票成功！");
        assertTrue(detail.isFinishing());
        assertTrue(store().order(paid.id).invoiced);

        // After a stop and restart the list reloads, and the invoiced order is gone, so only the
        // 80.00 order remains.
        list.pause().stop().restart().start().resume();
        waitRows(lv, 1);
        assertEquals("￥80.00元", text(lv, 0, R.id.price));
    }

    @Test
    public void invoiceRules() throws Exception {
        Store.User u = logIn("13810000004");
        Store.Order a = order(u, 4, 11, "35.00");
        Store.Order b = order(u, 5, 11, "80.50");
        InvoicesActivity list = Robolectric.setupActivity(InvoicesActivity.class);
        waitRows((ListView) list.findViewById(R.id.listView), 2);
        // choose_LL selects every row: the count becomes 2 and the select-all box is checked.
        click(list, R.id.choose_LL);
        assertEquals("2", text(list, R.id.num));
        assertTrue(((CheckBox) list.findViewById(R.id.cb_ll)).isChecked());
        click(list, R.id.submit);
        Intent form = shadowOf(list).getNextStartedActivity();
        // Ids are joined with commas in list order, b before a, and the price is their sum: 80.50
        // + 35.00 = 115.50, with two decimals.
        assertEquals(b.id + "," + a.id, form.getStringExtra("order_id"));
        assertEquals("115.50", form.getStringExtra("price"));

        InvoicesDetailActivity detail = start(InvoicesDetailActivity.class, form);
        click(detail, R.id.submit);
        // An empty form is refused locally with the rl1_empty message.
        assertEquals(detail.getString(R.string.rl1_empty), ShadowToast.getTextOfLatestToast());

        // The same intent is reused with a price that differs from 115.50, so the server must
        // refuse it.
        form.putExtra("price", "100.00");   // not what the orders cost
        detail = start(InvoicesDetailActivity.class, form);
        fillInvoice(detail);
        click(detail, R.id.submit);
        waitForToast("发票金额与订单金额不符");
        assertFalse(store().order(a.id).invoiced);
        // After the refusal, order a is still not invoiced and no screen was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Fills every field the form is given in these tests, so a submit gets past the empty-field
     * check.
     */
    private static void fillInvoice(InvoicesDetailActivity detail) {
        type(detail, R.id.personal_data_rename1, "北京某某科技有限公司");
        type(detail, R.id.personal_data_rename4, "张三");
        type(detail, R.id.personal_data_rename5, "13810009999");
        type(detail, R.id.personal_data_rename6, "北京市海淀区");
        type(detail, R.id.personal_data_rename7, "zhang@example.com");
    }
}
