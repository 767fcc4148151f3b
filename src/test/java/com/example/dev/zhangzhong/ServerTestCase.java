package com.example.dev.zhangzhong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dev.zhangzhong.util.PreferenceUtil;

import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ApiServer;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once in this JVM on a free
 * loopback port; the app finds it through the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @After
    public void reachable() {
        server.unreachable = false;
    }

    /** Takes the step with the server out of reach and waits for the app's network-failure toast. */
    protected static void failing(Runnable step) throws Exception {
        int shown = ShadowToast.shownToastCount();
        server.unreachable = true;
        step.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        server.unreachable = false;
    }

    /** A new user, logged in as LoginActivity leaves it (uid, sid, nickname, isLogin). */
    protected static Store.User logIn(String phone) {
        Store.User u = server.store().createUser(phone, "pw");
        Context c = RuntimeEnvironment.getApplication();
        PreferenceUtil.setEdit("uid", u.id + "", c);
        PreferenceUtil.setEdit("sid", server.store().newSession(u.id), c);
        PreferenceUtil.setEdit("nickname", u.nickname, c);
        PreferenceUtil.setEditB("isLogin", true, c);
        return u;
    }

    /** The session as the app sends it (uid, sid from the preferences). */
    protected static Map<String, String> session() {
        Map<String, String> form = new HashMap<>();
        form.put("uid", PreferenceUtil.getValue("uid", RuntimeEnvironment.getApplication()));
        form.put("sid", PreferenceUtil.getValue("sid", RuntimeEnvironment.getApplication()));
        return form;
    }

    /** Runs the main looper (where Retrofit answers) until the condition holds, for 10 s at most. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Starts the screen with the intent its caller sends. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the activity to start another one and hands over its intent. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts the intent opens this screen and hands it back. */
    protected static Intent assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = (TextView) activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view a list shows at this position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void waitRows(final ListView list, final int n) throws Exception {
        waitUntil(() -> list.getAdapter().getCount() == n);
    }

    /** Drags on a refresh layout (MaterialRefreshLayout) dy pixels: down at its top refreshes, up at its end loads more. */
    protected static void drag(View layout, float dy) {
        ((ViewGroup) layout).getChildAt(0).scrollTo(0, dy < 0 ? 100000 : 0);
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    /** Clicks the positive button of the latest AlertDialog. */
    protected static void confirmAlert() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Answers Ping++'s payment screen the payer opened: the stand-in's own answer, or a test's pay_result. */
    protected static void payResult(Activity payer, String feed) throws Exception {
        Intent pay = assertOpens(PaymentActivity.class, waitForStarted(payer));
        Intent result = feed != null ? new Intent().putExtra("pay_result", feed)
                : shadowOf(Robolectric.buildActivity(PaymentActivity.class, pay).create().get()).getResultIntent();
        shadowOf(payer).receiveResult(pay, Activity.RESULT_OK, result);
    }
}
