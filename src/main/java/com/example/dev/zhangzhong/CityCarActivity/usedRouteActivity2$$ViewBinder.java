/*
 * Binds the five views of usedRouteActivity2's layout into its fields by id, and clears them again
 * on unbind. Each lookup goes through the ButterKnife finder, which looks up the id in the given
 * source and casts the view to the field's type.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ListViewForScrollView;

public class usedRouteActivity2$$ViewBinder<T extends usedRouteActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of these ids fails here; the quoted field name
   * is only used in that error message. The casts must match the field types declared in
   * usedRouteActivity2.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
    target.MDlayout = (MaterialRefreshLayout) finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    target.kaka_Long_Ride_LV = (ListViewForScrollView) finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (RelativeLayout) finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.add_route_button, "field 'add_route_button'");
    target.add_route_button = (TextView) finder.castView(view, R.id.add_route_button, "field 'add_route_button'");
  }

  /**
   * Drops the view references so the target no longer holds its views; any use of these fields
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.MDlayout = null;
    target.iv_back = null;
    target.kaka_Long_Ride_LV = null;
    target.layout_empty = null;
    target.add_route_button = null;
  }
}
