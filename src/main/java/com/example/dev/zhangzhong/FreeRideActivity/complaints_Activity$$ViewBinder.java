/*
 * Fills the view fields of a complaints_Activity from a layout source and later clears them. bind
 * looks up each required view by its resource id, casts it to the declared field type and stores
 * it on the target, and unbind nulls the same sixteen fields. The activity's onCreate runs bind
 * before it touches any of these fields.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class complaints_Activity$$ViewBinder<T extends complaints_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs through the fields in a fixed order, reusing one local view for each lookup. The quoted
     * field name in each call labels any lookup or cast that fails, so a layout without one of
     * these ids, or with an id on a view of the wrong type, stops binding at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back control is a RelativeLayout, not an image view, so the cast has to match the
        // layout's element type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.plus1, "field 'plus1'");
        target.plus1 = (ImageView) finder.castView(view, R.id.plus1, "field 'plus1'");
        view = finder.findRequiredView(source, R.id.plus2, "field 'plus2'");
        target.plus2 = (ImageView) finder.castView(view, R.id.plus2, "field 'plus2'");
        view = finder.findRequiredView(source, R.id.complaints_BT, "field 'complaints_BT'");
        target.complaints_BT = (Button) finder.castView(view, R.id.complaints_BT, "field 'complaints_BT'");
        view = finder.findRequiredView(source, R.id.radio_group1, "field 'radio_group1'");
        target.radio_group1 = (RadioGroup) finder.castView(view, R.id.radio_group1, "field 'radio_group1'");
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = (RadioGroup) finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
        view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
        target.item1 = (RadioButton) finder.castView(view, R.id.item1, "field 'item1'");
        view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
        target.item2 = (RadioButton) finder.castView(view, R.id.item2, "field 'item2'");
        view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
        target.item3 = (RadioButton) finder.castView(view, R.id.item3, "field 'item3'");
        view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
        target.item4 = (RadioButton) finder.castView(view, R.id.item4, "field 'item4'");
        view = finder.findRequiredView(source, R.id.item5, "field 'item5'");
        target.item5 = (RadioButton) finder.castView(view, R.id.item5, "field 'item5'");
        view = finder.findRequiredView(source, R.id.item6, "field 'item6'");
        target.item6 = (RadioButton) finder.castView(view, R.id.item6, "field 'item6'");
        view = finder.findRequiredView(source, R.id.item7, "field 'item7'");
        target.item7 = (RadioButton) finder.castView(view, R.id.item7, "field 'item7'");
        view = finder.findRequiredView(source, R.id.item8, "field 'item8'");
        target.item8 = (RadioButton) finder.castView(view, R.id.item8, "field 'item8'");
        // The resource id is RL1 but the field is rl1; the description string uses the field name
        // so that failures point at the Java member.
        view = finder.findRequiredView(source, R.id.RL1, "field 'rl1'");
        target.rl1 = (RelativeLayout) finder.castView(view, R.id.RL1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.RL2, "field 'rl2'");
        target.rl2 = (RelativeLayout) finder.castView(view, R.id.RL2, "field 'rl2'");
    }

    /**
     * Drops every reference bind set, so the activity no longer holds its views; reading a field
     * after this returns null.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.plus1 = null;
        target.plus2 = null;
        target.complaints_BT = null;
        target.radio_group1 = null;
        target.radio_group2 = null;
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
        target.item5 = null;
        target.item6 = null;
        target.item7 = null;
        target.item8 = null;
        target.rl1 = null;
        target.rl2 = null;
    }
}
