/*
 * Connects the cash-withdrawal entry activity's six annotated fields to layout views and releases
 * them again. bind resolves each view by id on the source and casts it to the field's declared
 * type; unbind sets all six fields to null.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class cash_Now_Activity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.cash_Now_Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field text, and a view of the wrong type fails in
    // castView, so the layout must match the six fields declared on the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.ed, "field 'ed'");
    target.ed = finder.castView(view, R.id.ed, "field 'ed'");
    view = finder.findRequiredView(source, R.id.activity_cash__now_, "field 'activity_cash__now_'");
    target.activity_cash__now_ = finder.castView(view, R.id.activity_cash__now_, "field 'activity_cash__now_'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.submit = null;
    target.ed = null;
    target.activity_cash__now_ = null;
    target.money = null;
    target.content = null;
  }
}
