/*
 * Drives the settings screen and the address-setting screen against the test server from
 * ServerTestCase, then checks both what the screens show and what the server's Store holds. Each
 * test that needs a session logs in with its own phone number and starts the activity with
 * Robolectric. It clicks rows and follows the intents they start into the next screen. The pick
 * helper stands in for the user in an address picker: it runs the picker activity, chooses its
 * first suggestion, destroys it and delivers its result back to SetAddress.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTestCase {

    @Test
    public void logOutEndsTheSessionAndClearsTheUser() throws Exception {
        Store.User u = logIn("13800000041");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        PreferenceUtil.setEdit("homeaddress", "中关村", setting);
        // Captured before the click, while the login preferences still hold the session, so the
        // last assertion can present the old session to the server.
        Map<String, String> session = session();
        click(setting, R.id.setting_logout);
        Intent login = assertOpens(LoginActivity.class, waitForStarted(setting));
        // The flag is tested by bit mask because other flags may be set as well; with NEW_TASK and
        // CLEAR_TASK both set, the AND is still nonzero.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowToast.showedToast("退出登录成功"));
        assertFalse(PreferenceUtil.getValueB("isLogin", setting));
        assertEquals("", PreferenceUtil.getValue("sid", setting));
        // The address stored before the click must be empty too, so logout clears more than the
        // login keys.
        assertEquals("", PreferenceUtil.getValue("homeaddress", setting));
        // The server must now reject the old session, which shows that logout ended it on the
        // server and not only on the device.
        assertThrows(Store.ApiError.class, () -> server.store().auth(session));
    }

    @Test
    public void privacyAndAboutOpenInTheWebPage() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.setting_law_clause);
        // Both clicks queue an intent, and getNextStartedActivity takes them in order, so the
        // privacy intent is read before About is clicked.
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        click(setting, R.id.setting_about);
        assertEquals("http://app.example/html/", shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        // Only the privacy intent is actually started; the About intent is checked by its url
        // extra alone, and this page by the URL its WebView recorded.
        webActivity page = start(webActivity.class, privacy);
        assertEquals("http://app.example/html/declaration_privacy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void setHomeAndCompanyAddresses() throws Exception {
        Store.User u = logIn("13800000042");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        PreferenceUtil.setEdit("now_City", "北京市", setting);  // located by the home screen
        click(setting, R.id.setting_useful_Address);
        Intent open = shadowOf(setting).getNextStartedActivity();
        // The controller is kept so that the screen can later be taken through stop and restart.
        ActivityController<SetAddress> controller = Robolectric.buildActivity(SetAddress.class, open).setup();
        SetAddress set = controller.get();
        // Before any address is set, the row shows a placeholder rather than an address.
        assertEquals("您未设置该地址", text(set, R.id.set_tv));

        pick(set, R.id.home, search_Start2.class, "中关村");
        waitForToast("设置家庭地址成功！");
        // The row is compared with the address the server stored for type "0", not with the typed
        // text.
        assertEquals(server.store().address(u.id, "0").address, text(set, R.id.set_tv));   // shown at once
        pick(set, R.id.company, search_End2.class, "国贸");
        waitForToast("设置公司地址成功！");
        // After a stop and restart, both rows must match the server's entries for type "0" (home)
        // and "1" (company).
        controller.pause().stop().restart().start().resume();
        Store.Address home = server.store().address(u.id, "0"), company = server.store().address(u.id, "1");
        assertEquals(text(set, R.id.set_tv), home.address);
        assertEquals(text(set, R.id.set_tv2), company.address);
        assertTrue(company.address.contains("国贸"));
        // The coordinates are also kept in preferences, under homelat and companylon.
        assertEquals(home.lat, PreferenceUtil.getValue("homelat", set));
        assertEquals(company.lon, PreferenceUtil.getValue("companylon", set));
    }

    /** Taps the row, types into the picker it opens and picks the first tip. */
    private static void pick(SetAddress set, int row, Class<? extends Activity> picker, String typed) throws Exception {
        click(set, row);
        // The picker is started for a result, so its intent comes from the for-result queue, and
        // that same intent later routes the result back.
        ShadowActivity.IntentForResult open = shadowOf(set).getNextStartedActivityForResult();
        assertOpens(picker, open.intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(picker, open.intent).setup();
        Activity search = controller.get();
        type(search, R.id.search_edit, typed);
        ListView tips = (ListView) search.findViewById(R.id.search_list);
        // Suggestions fill in from the server after typing, so the click waits until at least one
        // row exists.
        waitUntil(() -> tips.getAdapter().getCount() > 0);
        tips.performItemClick(row(tips, 0), 0, 0);
        // The picker is torn down first; its result code and data are then delivered to SetAddress
        // through receiveResult, keyed by the original request intent.
        controller.pause().stop().destroy();
        shadowOf(set).receiveResult(open.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}
