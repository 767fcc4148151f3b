/*
 * Checks the referral screens: the hub's money totals, the invited-friends list and its two
 * filters, reward and withdrawal records by tab, withdrawal to a bank card, invite sharing, and an
 * expired session. Each test seeds the store through WalletApi, mostly with referrer, then starts
 * screens with Robolectric and waits on the main looper for the server's answers. Amounts move
 * between screens as string extras (total_money, withDrawAble_money and others), so a screen
 * started directly gets those extras by hand.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;
import server.WalletApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralTest extends WalletTestCase {

    /**
     * A new WalletApi is built over store() on each call.
     */
    static WalletApi wallet() {
        return WalletApi.of(store());
    }

    /** Logs in a user who invited two friends (one has ridden: 60.00 settled, 10.00 pending); one of them invited a third. */
    static Store.User referrer(String phone) {
        // The friends' phones are the referrer's phone with 1, 2 and 3 appended, and the list
        // assertions match these names.
        Store.User me = logIn(phone);
        Store.User rode = store().createUser(phone + "1", "pw");
        Store.User idle = store().createUser(phone + "2", "pw");
        Store.User third = store().createUser(phone + "3", "pw");
        wallet().invite(me, rode, "60.00");
        wallet().invite(me, idle, "10.00");
        wallet().invite(idle, third, "5.00");
        // Only the friend credited 60.00 gets an order, and this is what marks that friend as
        // consumed and that reward as settled.
        order(rode, 5, 11, "35.00");
        return me;
    }

    /**
     * Withdrawable is the settled 60.00, and the total 70 is 60 + 10. The invited count is 2
     * because the third user was invited by a friend. Each of the four entries gets the same four
     * amount extras, and the withdrawn and waiting amounts are 0.00 since nothing has been
     * withdrawn.
     */
    @Test
    public void hubShowsTheMoneyAndOpensEachScreenWithIt() throws Exception {
        referrer("13820000001");
        IntroducedActivity hub = Robolectric.setupActivity(IntroducedActivity.class);
        waitUntil(() -> text(hub, R.id.withdrawable_money).equals("60.00"));
        assertEquals("70", text(hub, R.id.total_money));
        assertEquals("2人", text(hub, R.id.invited_num));
        int[] entries = {R.id.invited, R.id.withdraw_detail, R.id.reward_detail, R.id.cash_now};
        Class<?>[] screens = {MyInvitedActivity.class, WithDrawDetaiActivity.class, reward_Detail_Activity.class, cash_Now_Activity.class};
        for (int i = 0; i < entries.length; i++) {
            click(hub, entries[i]);
            Intent next = assertOpens(screens[i], shadowOf(hub).getNextStartedActivity());
            assertEquals("70", next.getStringExtra("total_money"));
            assertEquals("60.00", next.getStringExtra("withDrawAble_money"));
            assertEquals("0.00", next.getStringExtra("hasWithDraw_money"));
            assertEquals("0.00", next.getStringExtra("wait_withDraw_money"));
        }
        click(hub, R.id.invite_now);
        assertOpens(introduce_Now_Activity.class, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void invitedFriendsOnceEachAndFiltered() throws Exception {
        referrer("13820000002");
        MyInvitedActivity screen = Robolectric.setupActivity(MyInvitedActivity.class);
        ListView lv = (ListView) screen.findViewById(R.id.kaka_Long_Ride_LV);
        // total_num 3 also counts the friend's own invitee.
        waitUntil(() -> text(screen, R.id.total_num).equals("3"));
        waitRows(lv, 3);                    // both spinners answered; the rows are not doubled
        assertEquals("13820000002" + "1", text(lv, 0, R.id.name));
        assertEquals("60.00", text(lv, 0, R.id.type));
        assertEquals("已消费", text(lv, 0, R.id.consume));

        synchronized (store()) {            // a slow answer: the list lays out before it arrives
            ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);  // 一级好友
            shadowOf(getMainLooper()).idle();
            lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom() + 1);
        }
        // The first spinner at position 1 keeps only direct friends, which gives 2. Adding 未消费 on
        // the second spinner leaves only the friend with no order, phone suffix 2.
        waitUntil(() -> text(screen, R.id.total_num).equals("2"));
        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(1);      // 未消费
        waitUntil(() -> text(screen, R.id.total_num).equals("1"));
        waitRows(lv, 1);
        assertEquals("未消费", text(lv, 0, R.id.consume));
        assertEquals("13820000002" + "2", text(lv, 0, R.id.name));
    }

    /**
     * The first tab lists the settled +60.00 and the second tab the pending +10.00. money_tv just
     * echoes the total_money extra. Opening the withdrawal detail passes the total on and finishes
     * this screen.
     */
    @Test
    public void rewardDetailBySettlement() throws Exception {
        referrer("13820000003");
        Intent in = new Intent().putExtra("total_money", "70");
        reward_Detail_Activity screen = start(reward_Detail_Activity.class, in);
        ListView lv = (ListView) screen.findViewById(R.id.lv);
        waitRows(lv, 1);
        assertEquals("+60.00", text(lv, 0, R.id.price));
        assertEquals("70", text(screen, R.id.money_tv));
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).select();      // 待到账
        waitUntil(() -> text(lv, 0, R.id.price).equals("+10.00"));
        click(screen, R.id.withdraw_detail);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("70", next.getStringExtra("total_money"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withdrawalRecordsByStatus() throws Exception {
        Store.User me = referrer("13820000004");
        // The 50 withdrawal is rejected and the 55.5 one approved. The first tab shows the
        // approved one with a balance of 60.00 − 55.50 = 4.50, the second tab is empty, and the
        // third holds the rejected 50.00.
        WalletApi.Withdrawal failed = wallet().withdraw(me, "50", "6222000011112222", "工商银行");
        wallet().review(failed, false);
        wallet().review(wallet().withdraw(me, "55.5", "6222000011112222", "工商银行"), true);
        Intent in = new Intent().putExtra("hasWithDraw_money", "55.50");
        WithDrawDetaiActivity screen = start(WithDrawDetaiActivity.class, in);
        ListView lv = (ListView) screen.findViewById(R.id.lv);
        waitRows(lv, 1);
        assertEquals("-55.50", text(lv, 0, R.id.reduce));
        assertEquals("余额：4.50", text(lv, 0, R.id.rest));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        waitRows(lv, 0);
        tabs.getTabAt(2).select();
        waitRows(lv, 1);
        assertEquals("-50.00", text(lv, 0, R.id.reduce));
    }

    @Test
    public void withdrawToACardGoesUnderReview() throws Exception {
        Store.User me = referrer("13820000005");
        cash_Now_Activity cash = start(cash_Now_Activity.class,
                new Intent().putExtra("withDrawAble_money", "60.00"));
        // Each row pairs an input with the toast it must produce: an empty amount, 70 above the
        // 60.00 available, and 40, all refused before any screen opens.
        String[][] refusals = {{"", cash.getString(R.string.empty_Money)}, {"70", cash.getString(R.string.erro_money)},
                {"40", cash.getString(R.string.erro_money1)}};
        for (String[] r : refusals) {
            type(cash, R.id.ed, r[0]);
            click(cash, R.id.submit);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        type(cash, R.id.ed, "55");
        click(cash, R.id.submit);
        ToChooseCardActivity choose = start(ToChooseCardActivity.class,
                shadowOf(cash).getNextStartedActivity());
        click(choose, R.id.submit);
        assertEquals("请选择提现方式！", ShadowToast.getTextOfLatestToast());
        ((RadioButton) choose.findViewById(R.id.yanliang_pay)).setChecked(true);
        click(choose, R.id.submit);
        Intent toCard = shadowOf(choose).getNextStartedActivity();
        assertEquals("55", toCard.getStringExtra("amount"));

        WithDrawToCard_Activity card = start(WithDrawToCard_Activity.class, toCard);
        type(card, R.id.personal_data_age, "6222000011112222");
        // The card field regroups the typed digits in fours as shown, while the stored record
        // keeps them without spaces.
        assertEquals("6222 0000 1111 2222", text(card, R.id.personal_data_age));
        type(card, R.id.personal_data_age2, "工商银行");
        click(card, R.id.submit);
        Intent back = waitForStarted(card);
        assertTrue(ShadowToast.showedToast("恭喜您，提现成功！"));
        assertOpens(IntroducedActivity.class, back);
        // Success returns to the hub with FLAG_ACTIVITY_CLEAR_TOP, and the new record is under
        // review.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        List<WalletApi.Withdrawal> records = wallet().withdrawals(me.id);
        assertEquals(WalletApi.WITHDRAW_REVIEW, records.get(0).status);
        assertEquals("6222000011112222", records.get(0).account);

        IntroducedActivity hub = start(IntroducedActivity.class, back);
        // After the request, 60.00 − 55 leaves 5.00 withdrawable and 55.00 waiting.
        waitUntil(() -> text(hub, R.id.withdrawable_money).equals("5.00"));
        assertEquals("55.00", text(hub, R.id.wait_withdraw_money));

        // Reusing toCard asks for 55 again, more than the 5.00 left, so the server refuses it and
        // the record count stays at 1.
        card = start(WithDrawToCard_Activity.class, toCard);   // past what is left
        type(card, R.id.personal_data_age, "6222000011112222");
        type(card, R.id.personal_data_age2, "工商银行");
        click(card, R.id.submit);
        waitForToast("可提现金额不足");
        assertEquals(1, wallet().withdrawals(me.id).size());
    }

    @Test
    public void inviteByWeixinSmsOrFaceToFace() throws Exception {
        Store.User me = logIn("13820000006");
        String link = "http://api.invite.example/web/share-invitation/" + me.id;
        introduce_Now_Activity invite = Robolectric.setupActivity(introduce_Now_Activity.class);
        int[] items = {R.id.weixin, R.id.message, R.id.share};
        Intent[] started = new Intent[3];
        for (int i = 0; i < 3; i++) {
            // The SMS item is reached through invite2 and the other two through invite. Each popup
            // must close once its item is tapped.
            click(invite, i == 1 ? R.id.invite2 : R.id.invite);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(items[i]).performClick();
            assertFalse(popup.isShowing());
            started[i] = shadowOf(invite).getNextStartedActivity();
        }
        // The WeChat share arrives wrapped, with the share intent carried in EXTRA_INTENT, and its
        // text ends with the user's invite link.
        Intent weixin = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(weixin.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertTrue(ShadowToast.showedToast("WEIXIN 分享成功啦"));
        assertTrue(started[1].getStringExtra("sms_body").endsWith(link));
        assertOpens(Face_to_Face_Activity.class, started[2]);

        Face_to_Face_Activity face = start(Face_to_Face_Activity.class, started[2]);
        waitUntil(() -> text(face, R.id.link).equals(link));
        assertEquals("13820000006 邀请您加入掌中出行", text(face, R.id.name));
    }

    @Test
    public void anExpiredSessionReturnsToLogin() throws Exception {
        // Replacing sid with an unknown value makes the hub's first request fail as expired. The
        // app then shows 授权过期, clears isLogin and uid, and opens the login screen.
        logIn("13820000007");
        PreferenceUtil.setEdit("sid", "gone", RuntimeEnvironment.getApplication());
        IntroducedActivity hub = Robolectric.setupActivity(IntroducedActivity.class);
        Intent next = assertOpens(LoginActivity.class, waitForStarted(hub));
        assertTrue(ShadowToast.showedToast("授权过期"));
        assertFalse(PreferenceUtil.getValueB("isLogin", hub));
        assertEquals("", PreferenceUtil.getValue("uid", hub));
    }
}
