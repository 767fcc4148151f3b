/*
 * Fills the four view fields of myOrderListView_Activity from its inflated layout and later clears
 * them. bind looks up each view by resource id through the Finder and casts it to the field's
 * type. The description passed with each lookup names the field in the error raised when a view is
 * missing. unbind sets every field back to null.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class myOrderListView_Activity$$ViewBinder<T extends myOrderListView_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    target.my_order_lv = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
    target.MDlayout = finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
  }

  @Override public void unbind(T target) {
    target.my_order_lv = null;
    target.MDlayout = null;
    target.iv_back = null;
    target.layout_empty = null;
  }
}
