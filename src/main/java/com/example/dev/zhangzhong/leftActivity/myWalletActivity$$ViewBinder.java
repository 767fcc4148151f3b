/*
 * Binds the back control and the three wallet entries of myWalletActivity by looking each up by id
 * in the source and casting it into the matching field. Each lookup is required, so a layout
 * without one of these ids fails binding with that field's description. unbind sets all four
 * fields back to null, so the activity keeps no references to the views after unbinding.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class myWalletActivity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.myWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The wallet entries are bound in the same order they are declared as fields in the activity,
    // each under its own id.
    view = finder.findRequiredView(source, R.id.security_account_password, "field 'security_account_password'");
    target.security_account_password = finder.castView(view, R.id.security_account_password, "field 'security_account_password'");
    view = finder.findRequiredView(source, R.id.security_account_password2, "field 'security_account_password2'");
    target.security_account_password2 = finder.castView(view, R.id.security_account_password2, "field 'security_account_password2'");
    view = finder.findRequiredView(source, R.id.security_account_password3, "field 'security_account_password3'");
    target.security_account_password3 = finder.castView(view, R.id.security_account_password3, "field 'security_account_password3'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.security_account_password = null;
    target.security_account_password2 = null;
    target.security_account_password3 = null;
  }
}
