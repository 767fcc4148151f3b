/*
 * Connects the route detail screen's fields to the views in its inflated layout, and later
 * detaches them. The bind method looks up each view by its resource id in the given source, casts
 * it to the field's declared type and stores it on the target; unbind sets the same fields back to
 * null. The target's own code uses these fields only after bind has run, and should not touch them
 * after unbind.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ListViewForScrollView;

/**
 * Generic over T so one binder works for route_Detail_Activity and any subclass; every field it
 * writes must stay non-private for these direct assignments to compile.
 */
public class route_Detail_Activity$$ViewBinder<T extends route_Detail_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: if an id is absent from the layout, findRequiredView fails with an
   * error naming the quoted field. castView then converts it to the field's type, such as
   * RelativeLayout for iv_back or ListViewForScrollView for kaka_Long_Ride_LV.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
    view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    // The resource id and the field name differ here: the view with id rest_Time fills the field
    // rest_Time2.
    view = finder.findRequiredView(source, R.id.rest_Time, "field 'rest_Time2'");
    target.rest_Time2 = finder.castView(view, R.id.rest_Time, "field 'rest_Time2'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
    target.sharing_Ride_Activity_Date = finder.castView(view, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
    target.sharing_Ride_Activity_Number = finder.castView(view, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
    target.sharing_Ride_Activity_Address_Start = finder.castView(view, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
    target.sharing_Ride_Activity_Address_End = finder.castView(view, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
    view = finder.findRequiredView(source, R.id.my_price, "field 'my_price'");
    target.my_price = finder.castView(view, R.id.my_price, "field 'my_price'");
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    target.kaka_Long_Ride_LV = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
    view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
    target.MDlayout = finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.but, "field 'but'");
    target.but = finder.castView(view, R.id.but, "field 'but'");
  }

  /**
   * Clears all fifteen fields assigned in bind, one for one, so the target keeps no view
   * references once unbound.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.rest_Time2 = null;
    target.sharing_Ride_Activity_Date = null;
    target.sharing_Ride_Activity_Number = null;
    target.sharing_Ride_Activity_Address_Start = null;
    target.sharing_Ride_Activity_Address_End = null;
    target.my_price = null;
    target.kaka_Long_Ride_LV = null;
    target.MDlayout = null;
    target.layout_empty = null;
    target.but = null;
  }
}
