/*
 * Looks up each view that MyInvitedActivity needs by its resource id and stores it in the matching
 * field of the target, then clears those fields again on unbind. ButterKnife's findRequiredView
 * fails at bind time if the layout lacks any of these ids, so the activity never runs with one of
 * these fields unset. castView converts the found view to the field's declared type.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class MyInvitedActivity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.MyInvitedActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.spinner1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.spinner2, "field 'spinner2'");
    target.spinner2 = finder.castView(view, R.id.spinner2, "field 'spinner2'");
    view = finder.findRequiredView(source, R.id.spinner3, "field 'spinner3'");
    target.spinner3 = finder.castView(view, R.id.spinner3, "field 'spinner3'");
    view = finder.findRequiredView(source, R.id.spinner4, "field 'spinner4'");
    target.spinner4 = finder.castView(view, R.id.spinner4, "field 'spinner4'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    // The field my_order_lv is filled from the id kaka_Long_Ride_LV. The quoted text names the
    // field for ButterKnife's error message, not the id.
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    target.my_order_lv = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'my_order_lv'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
    target.total_num = finder.castView(view, R.id.total_num, "field 'total_num'");
  }

  /**
   * Sets to null every field that bind filled, so the target no longer holds views after
   * unbinding. A field added to bind belongs here too.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.detail = null;
    target.my_order_lv = null;
    target.layout_empty = null;
    target.total_num = null;
  }
}
