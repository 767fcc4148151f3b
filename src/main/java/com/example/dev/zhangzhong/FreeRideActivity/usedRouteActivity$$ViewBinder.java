/*
 * Looks up five required views by id in the source, casts each to its field's type and stores it
 * on the target activity, then clears those fields again when unbound. The string argument names
 * the field in the error raised when a view is absent.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class usedRouteActivity$$ViewBinder<T extends usedRouteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are found and cast in one pair per field, so a missing id stops binding at that field,
   * with the fields before it already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
    target.MDlayout = finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    target.kaka_Long_Ride_LV = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.add_route_button, "field 'add_route_button'");
    target.add_route_button = finder.castView(view, R.id.add_route_button, "field 'add_route_button'");
  }

  /**
   * Sets the same five fields to null, so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.MDlayout = null;
    target.iv_back = null;
    target.kaka_Long_Ride_LV = null;
    target.layout_empty = null;
    target.add_route_button = null;
  }
}
