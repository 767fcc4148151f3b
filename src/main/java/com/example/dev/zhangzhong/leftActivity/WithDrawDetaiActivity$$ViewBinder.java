/*
 * Connects the withdrawal-detail activity's annotated fields to views in its layout and
 * disconnects them again. bind looks up each of the five views by id on the given source and casts
 * it to the field's declared type; unbind clears the same five fields.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class WithDrawDetaiActivity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.WithDrawDetaiActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the id is absent, so every one of these
    // views must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    target.money_tv = finder.castView(view, R.id.money_tv, "field 'money_tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the views once it is unbound.
    target.iv_back = null;
    target.tablayout = null;
    target.lv = null;
    target.detail = null;
    target.money_tv = null;
  }
}
