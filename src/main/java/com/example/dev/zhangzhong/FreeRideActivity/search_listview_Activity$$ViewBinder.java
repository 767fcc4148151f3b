/*
 * Generated ButterKnife binder that fills the eight view fields of search_listview_Activity from
 * its layout in bind and clears them in unbind. bind has to run after the layout is set, because
 * every lookup goes through the Finder against source.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class search_listview_Activity$$ViewBinder<T extends search_listview_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so binding stops at that field. castView then converts the found view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
        target.kaka_Long_Ride_LV = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'kaka_Long_Ride_LV'");
        view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
        target.MDlayout = finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
        view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
        target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
        view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
        target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
        view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
        target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
        view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
        target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be collected after the activity is gone. The
        // target must not use these fields after unbind.
        target.iv_back = null;
        target.kaka_Long_Ride_LV = null;
        target.MDlayout = null;
        target.layout_empty = null;
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
    }
}
