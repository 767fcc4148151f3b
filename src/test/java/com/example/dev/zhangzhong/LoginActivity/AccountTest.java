/*
 * Tests for the account screens (login, registration, password reset and the agreement link), run
 * against the server store that ServerTestCase provides. Users are created directly in the store,
 * and SMS codes are read back from it with codeFor. Login results are checked through the values
 * PreferenceUtil saved and through the server authenticating the saved session. Registration and
 * reset each hand their intent to LoginActivity, which then logs in and goes home without further
 * typing.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.leftActivity.webActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Seed;
import server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTestCase {

    @Test
    public void launchWithoutLoginOpensLogin() {
        // With nothing stored, the home screen forwards to login and finishes itself.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = assertOpens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logInStoresSessionAndAddressesThenOpensHome() throws Exception {
        // The user has only a home address, of type "0", and no company address.
        Store.User user = server.store().createUser("13800000002", "secret2");
        server.store().setAddress(user.id, "0", "中关村", "116.316833", "39.983424");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_Input_Account, "13800000002");
        type(login, R.id.login_Input_Password, "secret2");
        click(login, R.id.login_Button);

        Intent next = assertOpens(MainActivity.class, waitForStarted(login));
        assertTrue(login.isFinishing());
        assertTrue(PreferenceUtil.getValueB("isLogin", login));
        assertEquals(String.valueOf(user.id), PreferenceUtil.getValue("uid", login));
        // The session the app saved authenticates on the server as the same user.
        assertEquals(user.id, server.store().auth(session()).id);
        // No nickname was ever set, so the phone number is what ends up stored as the nickname.
        assertEquals("13800000002", PreferenceUtil.getValue("nickname", login));
        assertEquals("中关村", PreferenceUtil.getValue("homeaddress", login));
        assertEquals("", PreferenceUtil.getValue("companyaddress", login));
    }

    @Test
    public void logInRefusalsShowTheirReason() throws Exception {
        server.store().createUser("13800000012", "secret12");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_Input_Account, "13800000012");
        click(login, R.id.login_Button);
        // Only the main looper is idled, with no wait on the server, and the empty-password toast
        // is already there.
        shadowOf(getMainLooper()).idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_Input_Password, "wrong");
        click(login, R.id.login_Button);
        waitForToast("用户名或密码错误");
        // A refused login opens nothing and leaves isLogin false.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferenceUtil.getValueB("isLogin", login));
    }

    @Test
    public void registerWithSmsCodeLogsInAndShowsTheCoupon() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.register_Input_Phone, "13800000003");
        click(register, R.id.register_Get_Code);
        final TextView getCode = (TextView) register.findViewById(R.id.register_Get_Code);
        // The code button becomes a countdown ending in 秒重新发送 and stays disabled while it runs.
        waitUntil(() -> getCode.getText().toString().endsWith("秒重新发送"));
        assertFalse(getCode.isEnabled());

        type(register, R.id.register_Input_Password, "secret3");
        type(register, R.id.register_Input_Code, "abc");
        click(register, R.id.register);
        waitForToast("验证码错误");
        // A wrong code creates no user for the phone.
        assertNull(server.store().userByPhone("13800000003"));

        // The code actually sent is read back from the store for this phone with the second
        // argument "1"; the reset test uses "3".
        type(register, R.id.register_Input_Code, server.store().codeFor("13800000003", "1"));
        click(register, R.id.register);
        Intent back = waitForStarted(register);
        assertTrue(ShadowToast.showedToast("注册成功！"));

        // Login started from register's intent signs in with no typing and goes on to the home
        // screen.
        LoginActivity login = start(LoginActivity.class, back);
        Intent home = assertOpens(MainActivity.class, waitForStarted(login));
        Robolectric.buildActivity(MainActivity.class, home).setup();
        // the home's requests show their progress dialogs after the coupon's
        Dialog dialog = null;
        // Each support AlertDialog overwrites dialog and other kinds leave it as it was, so the
        // last such dialog shown is the one checked.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof android.support.v7.app.AlertDialog ? shown : dialog;
        }
        assertTrue(dialog.isShowing());
        assertEquals(Seed.welcomeText(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        server.store().createUser("13800000004", "old4");
        // Built through a controller so the screen can be recreated partway through the flow.
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        type(screen.get(), R.id.reset_Input_Phone, "13800000004");
        click(screen.get(), R.id.reset_Get_Code);
        waitUntil(() -> server.store().codeFor("13800000004", "3") != null);
        ResetPasswordActivity reset = screen.recreate().get();     // e.g. turned after the code was sent
        // The phone is typed again after recreation, and the code sent before it must still be
        // accepted.
        type(reset, R.id.reset_Input_Phone, "13800000004");
        type(reset, R.id.reset_Input_Code, server.store().codeFor("13800000004", "3"));
        type(reset, R.id.reset_Input_Password, "new4");
        click(reset, R.id.reset_Password);
        Intent back = waitForStarted(reset);
        assertTrue(ShadowToast.showedToast("重置成功！"));
        assertOpens(LoginActivity.class, back);

        LoginActivity login = start(LoginActivity.class, back);
        type(login, R.id.login_Input_Account, "13800000004");
        type(login, R.id.login_Input_Password, "new4");
        click(login, R.id.login_Button);
        assertOpens(MainActivity.class, waitForStarted(login));
    }

    @Test
    public void agreementOpensInTheWebPage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.user_Agreement);
        Intent web = assertOpens(webActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("http://agreement.example/html/", web.getStringExtra("url"));
    }
}
