/*
 * Wraps one lazily created ProgressDialog. createDialog builds it on the first call and shows it
 * on every call; stopProgressDialog hides it if showing.
 */
package com.example.dev.zhangzhong.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求时的加载框
 */
public class CustomProgressDialog {
    private ProgressDialog progressDialog;

    /**
     * The context passed here is ignored; the dialog gets its context from the first createDialog
     * call.
     */
    public CustomProgressDialog(Context context) {
    }

    public void createDialog(Context context) {
        // Only the first context is used. Later calls reuse the same dialog even if they pass
        // another context.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    /**
     * 没有显示时什么也不做
     */
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
