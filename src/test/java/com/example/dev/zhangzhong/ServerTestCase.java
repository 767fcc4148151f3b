package com.example.dev.zhangzhong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.dev.zhangzhong.util.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.ApiServer;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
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

    /** Waits for the activity to start another one and hands over its intent. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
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
}
