/*
 * Binds the two views that couplelistActivity needs, the list and the back control, by looking
 * each up by id in the source and casting it into the activity's field; unbind clears both fields
 * again.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class couplelistActivity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.couplelistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id, so a layout change breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.iv_back = null;
  }
}
