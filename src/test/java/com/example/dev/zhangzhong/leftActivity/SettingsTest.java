/*
 * Tests the account screens: rebinding the phone number, changing the password with the old one or
 * with an SMS code, an expired session, editing the profile, and uploading an avatar. The helpers
 * log in with a known password, follow the activity an action started by checking its class and
 * starting it, search a view tree for a text, and wait for a view to become visible. Most flows
 * first enter wrong input and wait for the error toast, then enter correct input. At the end they
 * check the local preferences together with the Store user object the server changed.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.ServerTestCase;
import com.example.dev.zhangzhong.util.MultiImageSelectorActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ServerTestCase {

    /** A logged-in user with this password; LoginActivity stores the phone too. */
    static Store.User logIn(String phone, String password) {
        Store.User u = logIn(phone);
        // The password is set on the server's own user object, which gives the old-password check
        // a known value; later, tests read u.password back to see the change.
        u.password = password;
        PreferenceUtil.setEdit("mobile_phone", phone, RuntimeEnvironment.getApplication());
        return u;
    }

    /**
     * Waits for from to start an activity, asserts its class, then starts that intent and returns
     * the new instance. The wait matters because the intent may only be sent after a server reply.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        return start(type, assertOpens(type, waitForStarted(from)));
    }

    /**
     * Depth-first search that checks the root first and then the children in order, returning the
     * first TextView whose whole text matches, or null. The instanceof test sits in the loop
     * condition, so a leaf view ends the loop at once.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitVisible(Activity a, int id) throws Exception {
        // Polls until the view is VISIBLE; used where a second input section appears only after a
        // server check passes.
        waitUntil(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void changePhoneNumberWithACodeToTheNewOne() throws Exception {
        Store.User u = logIn("13800000021", "pw21");
        // The target number already exists, so the first attempt below must be refused as already
        // registered.
        server.store().createUser("13800000022", "x");
        SecurityAccountAty security = Robolectric.setupActivity(SecurityAccountAty.class);
        click(security, R.id.security_account_phonell);
        UpdatePhoneAty confirm = follow(security, UpdatePhoneAty.class);
        // The masked number keeps the first three and last four digits: 13800000021 becomes
        // 138****0021.
        assertEquals("您当前的手机号为138****0021", text(confirm, R.id.updatephone_phone));
        click(confirm, R.id.updatephone_commit);
        UpdatePhone2Aty change = follow(confirm, UpdatePhone2Aty.class);

        type(change, R.id.updatephone_phone, "13800000022");
        click(change, R.id.updatephone_phone_commit);
        waitForToast("该手机号已注册");
        type(change, R.id.updatephone_phone, "13800000023");
        click(change, R.id.updatephone_phone_commit);
        waitVisible(change, R.id.updatephone_passwordll);
        // Seven characters, one of them a letter, so this code can never match the one the server
        // issued.
        type(change, R.id.updatephone_yzm, "000000x");
        click(change, R.id.updatephone_password_commit);
        waitForToast("验证码错误");
        // codeFor with kind "6" returns the code the server issued to the new number under that
        // kind.
        type(change, R.id.updatephone_yzm, server.store().codeFor("13800000023", "6"));
        click(change, R.id.updatephone_password_commit);
        assertOpens(LoginActivity.class, waitForStarted(change));
        assertTrue(ShadowToast.showedToast("手机换绑成功！"));
        assertEquals("13800000023", PreferenceUtil.getValue("mobile_phone", change));
        // Both the local preference and the server's user now hold the new number.
        assertEquals("13800000023", u.mobile_phone);
    }

    @Test
    public void changePasswordWithTheOldOne() throws Exception {
        Store.User u = logIn("13800000024", "old24");
        SafetyVerificationAty safety = Robolectric.setupActivity(SafetyVerificationAty.class);
        click(safety, R.id.safe_verification_oldpsw);
        UpdatePswAty psw = follow(safety, UpdatePswAty.class);
        type(psw, R.id.updatepsw_oldpsw, "wrong");
        click(psw, R.id.updatepsw_oldpsw_commit);
        waitForToast("原密码错误");
        type(psw, R.id.updatepsw_oldpsw, "old24");
        click(psw, R.id.updatepsw_oldpsw_commit);
        waitVisible(psw, R.id.updatepsw_newpswll);
        type(psw, R.id.updatepsw_newpsw, "new24");
        // The toast is read right after the click, with no wait, so the screen must catch the
        // mismatch itself before any reply.
        type(psw, R.id.updatepsw_renewpsw, "new25");
        click(psw, R.id.updatephone_password_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(psw, R.id.updatepsw_renewpsw, "new24");
        click(psw, R.id.updatephone_password_commit);
        // On success the screen finishes itself; once it does, the server's user must hold the new
        // password.
        waitUntil(psw::isFinishing);
        assertEquals("new24", u.password);
    }

    @Test
    public void changePasswordWithAnSmsCode() throws Exception {
        Store.User u = logIn("13800000025", "old25");
        SafetyVerificationAty safety = Robolectric.setupActivity(SafetyVerificationAty.class);
        click(safety, R.id.safe_verification_phone);
        UpdatePswAty psw = follow(safety, UpdatePswAty.class);
        assertEquals("您绑定的手机号为138****0025", text(psw, R.id.updatepsw_phone));
        click(psw, R.id.updatepsw_phone_obtain);
        TextView obtain = (TextView) psw.findViewById(R.id.updatepsw_phone_obtain);
        // The obtain label switches to a countdown ending in that suffix once a code has been
        // requested.
        waitUntil(() -> obtain.getText().toString().endsWith("秒重新发送"));
        type(psw, R.id.updatepsw_phoneyzm, "1234567");
        click(psw, R.id.updatepsw_phone_commit);
        waitForToast("验证码错误");
        // A wrong code leaves the new-password section GONE.
        assertEquals(View.GONE, psw.findViewById(R.id.updatepsw_newpswll).getVisibility());
        type(psw, R.id.updatepsw_phoneyzm, server.store().codeFor("13800000025", "2"));
        click(psw, R.id.updatepsw_phone_commit);
        waitVisible(psw, R.id.updatepsw_newpswll);
        type(psw, R.id.updatepsw_newpsw, "new25");
        type(psw, R.id.updatepsw_renewpsw, "new25");
        click(psw, R.id.updatephone_password_commit);
        waitUntil(psw::isFinishing);
        assertEquals("new25", u.password);
    }

    @Test
    public void expiredSessionSendsTheUserToLogIn() throws Exception {
        logIn("13800000026", "pw26");
        // Only sid is replaced with a value the server rejects; isLogin and uid stay as the login
        // left them.
        PreferenceUtil.setEdit("sid", "stale", RuntimeEnvironment.getApplication());
        // Started directly with type 1 rather than through the safety screen, and the old-password
        // field is then filled in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePswAty.class).putExtra("type", 1);
        UpdatePswAty psw = start(UpdatePswAty.class, intent);
        type(psw, R.id.updatepsw_oldpsw, "pw26");
        click(psw, R.id.updatepsw_oldpsw_commit);
        Intent login = assertOpens(LoginActivity.class, waitForStarted(psw));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowToast.showedToast("登陆过期，请重新登陆"));
        assertFalse(PreferenceUtil.getValueB("isLogin", psw));
        // The expiry path clears uid as well as isLogin.
        assertEquals("", PreferenceUtil.getValue("uid", psw));
    }

    @Test
    public void editNicknameAgeAndSex() throws Exception {
        Store.User u = logIn("13800000027", "pw27");
        MyInformationActivity info = Robolectric.setupActivity(MyInformationActivity.class);
        click(info, R.id.complete);
        // Validation runs sex first, then nickname, so each empty field shows its own toast in
        // turn.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(info, R.id.personal_data_sex);
        // The option is found by its label anywhere in the latest dialog's decor view, then
        // clicked.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女").performClick();
        assertEquals("女", text(info, R.id.personal_data_sex));
        type(info, R.id.personal_data_age, "28");
        click(info, R.id.complete);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.personal_data_rename, "小张");
        click(info, R.id.complete);
        waitForToast("修改成功！");
        assertTrue(info.isFinishing());
        assertEquals("小张", PreferenceUtil.getValue("nickname", info));
        // The option chosen in the dialog is stored as "0" in preferences and as gender 0 on the
        // server.
        assertEquals("0", PreferenceUtil.getValue("sex", info));
        assertEquals("28", PreferenceUtil.getValue("age", info));
        // Saving sends a broadcast with action UserInfo, and it is the first broadcast in this
        // test.
        assertEquals("UserInfo", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("小张", u.nickname);
        assertEquals(0, u.gender);
        assertEquals(28, u.age);
    }

    @Test
    public void changeTheAvatarFromAPickedImage() throws Exception {
        Store.User u = logIn("13800000028", "pw28");
        MyInformationActivity info = Robolectric.setupActivity(MyInformationActivity.class);
        click(info, R.id.personal_data_llavator);
        Intent pick = assertOpens(MultiImageSelectorActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        // The file goes in the app's external pictures directory, where the selector's grid lists
        // it beside the camera tile.
        File png = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png");
        // The content is compared byte for byte after the round trip, so only the exact values
        // matter.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(png.toPath(), bytes);

        MultiImageSelectorActivity selector = start(MultiImageSelectorActivity.class, pick);
        GridView grid = (GridView) selector.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());  // the camera and the picture
        // A click at position 1 ends the selection right away, with the file's path as the first
        // entry of select_result.
        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        ArrayList<String> picked = result.getStringArrayListExtra("select_result");
        assertEquals(png.getAbsolutePath(), picked.get(0));

        // The selector's result goes back to the profile screen under the same request intent.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, result);
        waitForToast("上传头像成功！");
        String thumb = PreferenceUtil.getValue("avator", info);
        // The stored avatar equals the server's URL, and the ImageLoader request for the view
        // starts with it.
        assertEquals(u.avatar, thumb);
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) info.findViewById(R.id.personal_data_avator)).startsWith(thumb));
        try (InputStream in = new URL(thumb).openStream()) {
            // ISO-8859-1 maps each byte 0 to 255 to exactly one char, so the texts match only if
            // the bytes do; the \A delimiter makes Scanner read the whole stream as one token.
            assertEquals(new String(bytes, "ISO-8859-1"), new java.util.Scanner(in, "ISO-8859-1").useDelimiter("\\A").next());
        }
    }
}
