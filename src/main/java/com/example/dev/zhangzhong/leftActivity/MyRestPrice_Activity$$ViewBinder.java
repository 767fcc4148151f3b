/*
 * Finds each view that MyRestPrice_Activity needs by its resource id and assigns it to the
 * same-named field. A missing id fails at bind time. unbind nulls those same four fields.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class MyRestPrice_Activity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.MyRestPrice_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.restmoney_tv, "field 'restmoney_tv'");
    target.restmoney_tv = finder.castView(view, R.id.restmoney_tv, "field 'restmoney_tv'");
    // my_order_lv is bound from the id kaka_Long_Ride_LV. The quoted text names the field for
    // error messages.
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    target.my_order_lv = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
  }

  /**
   * Must null every field that bind set, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.restmoney_tv = null;
    target.my_order_lv = null;
    target.layout_empty = null;
  }
}
