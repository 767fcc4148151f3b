/*
 * Helpers that screens call around a finished request. isAlive tells whether the screen can still
 * take the reply. failed always shows the error text. For one exact message, failed also clears
 * the saved login and push alias and restarts on the login screen.
 */
package com.example.dev.zhangzhong.util;

import android.app.Activity;
import android.content.Intent;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;

public class ActivityUtils {
    /**
     * 界面还在（没有关闭）时才处理请求的回复
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 请求失败：提示原因；"授权过期" 时清除登录状态并回到登录界面
     */
    public static void failed(Activity activity, String error_desc) {
        // The toast is shown for every error, including the one that logs out.
        ToastUtil.getNormalToast(activity, error_desc);
        // Only an exact, whole-string match logs out. Any other text only produces the toast.
        if ("授权过期".equals(error_desc)) {
            // The login flag and both ids are cleared before the login screen starts, so it finds
            // no saved session.
            PreferenceUtil.setEditB("isLogin", false, activity);
            PreferenceUtil.setEdit("uid", "", activity);
            PreferenceUtil.setEdit("sid", "", activity);
            // An empty alias is set so that pushes for the old account no longer target this
            // device.
            MyApplication.getInstance().setJpushAlias("");
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task, so the login screen is
            // left alone and Back cannot return to the expired screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
