/*
 * Binds the back control and the two invite buttons of introduce_Now_Activity by looking each up
 * by id and casting it into its field; unbind sets all three fields back to null.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class introduce_Now_Activity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.introduce_Now_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails binding with the quoted field description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.invite, "field 'invite'");
    target.invite = finder.castView(view, R.id.invite, "field 'invite'");
    view = finder.findRequiredView(source, R.id.invite2, "field 'invite2'");
    target.invite2 = finder.castView(view, R.id.invite2, "field 'invite2'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.invite = null;
    target.invite2 = null;
  }
}
