/*
 * Connects the activity's view fields to views in its layout and releases them again: bind looks
 * each one up by resource id in the given source and casts it to the field's declared type, and
 * unbind sets the same twelve fields back to null.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class toAddRoute_Activity2$$ViewBinder<T extends toAddRoute_Activity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, binding fails instead of
   * leaving a field null. The quoted field name is only used to describe the failing field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.long_Ride_Activity_Address_Start, "field 'kuai_pop_start_'");
    target.kuai_pop_start_ = finder.castView(view, R.id.long_Ride_Activity_Address_Start, "field 'kuai_pop_start_'");
    view = finder.findRequiredView(source, R.id.long_Ride_Activity_Address_End, "field 'kuai_pop_end_'");
    target.kuai_pop_end_ = finder.castView(view, R.id.long_Ride_Activity_Address_End, "field 'kuai_pop_end_'");
    view = finder.findRequiredView(source, R.id.start_LL, "field 'start_LL'");
    target.start_LL = finder.castView(view, R.id.start_LL, "field 'start_LL'");
    view = finder.findRequiredView(source, R.id.end_LL, "field 'end_LL'");
    target.end_LL = finder.castView(view, R.id.end_LL, "field 'end_LL'");
    view = finder.findRequiredView(source, R.id.change_Route, "field 'change_Route'");
    target.change_Route = finder.castView(view, R.id.change_Route, "field 'change_Route'");
    view = finder.findRequiredView(source, R.id.add_route_button, "field 'add_route_button'");
    target.add_route_button = finder.castView(view, R.id.add_route_button, "field 'add_route_button'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'start_date'");
    target.start_date = finder.castView(view, R.id.start_date, "field 'start_date'");
    view = finder.findRequiredView(source, R.id.start_date_tv, "field 'start_date_tv'");
    target.start_date_tv = finder.castView(view, R.id.start_date_tv, "field 'start_date_tv'");
    view = finder.findRequiredView(source, R.id.describle, "field 'describle'");
    target.describle = finder.castView(view, R.id.describle, "field 'describle'");
    view = finder.findRequiredView(source, R.id.describle_tv, "field 'describle_tv'");
    target.describle_tv = finder.castView(view, R.id.describle_tv, "field 'describle_tv'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Drops each reference taken in bind, so the views are no longer held through the target; any
   * bound field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.kuai_pop_start_ = null;
    target.kuai_pop_end_ = null;
    target.start_LL = null;
    target.end_LL = null;
    target.change_Route = null;
    target.add_route_button = null;
    target.start_date = null;
    target.start_date_tv = null;
    target.describle = null;
    target.describle_tv = null;
    target.iv_back = null;
  }
}
