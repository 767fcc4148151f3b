/*
 * Connects the views of the payment screen's layout to the matching fields of a pay_Feed, and
 * detaches them again. bind does one lookup-then-cast pair per field and writes straight into the
 * target's package-visible fields. unbind sets the same sixteen fields back to null.
 * ButterKnife.bind in pay_Feed finds this class through the target's class name, so this class
 * name and the field names have to match the activity's.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * Generic over T so the same lookups serve any pay_Feed, including a subclass, because every
 * assignment goes through fields that pay_Feed declares.
 */
public class pay_Feed$$ViewBinder<T extends pay_Feed> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws as soon as an id is absent from source, so a layout missing any of
     * these sixteen ids stops the activity inside onCreate. castView likewise throws when a view
     * is not of the field's type. The quoted text only names the field in those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
        view = finder.findRequiredView(source, R.id.circle_ImageView, "field 'circle_ImageView'");
        target.circle_ImageView = (CircleImageView) finder.castView(view, R.id.circle_ImageView, "field 'circle_ImageView'");
        view = finder.findRequiredView(source, R.id.detailname, "field 'detailname'");
        target.detailname = (TextView) finder.castView(view, R.id.detailname, "field 'detailname'");
        view = finder.findRequiredView(source, R.id.car_Number, "field 'car_Number'");
        target.car_Number = (TextView) finder.castView(view, R.id.car_Number, "field 'car_Number'");
        view = finder.findRequiredView(source, R.id.car_Type, "field 'car_Type'");
        target.car_Type = (TextView) finder.castView(view, R.id.car_Type, "field 'car_Type'");
        view = finder.findRequiredView(source, R.id.service_evaluation_item_xin, "field 'service_evaluation_item_xin'");
        target.service_evaluation_item_xin = (XLHRatingBar) finder.castView(view, R.id.service_evaluation_item_xin, "field 'service_evaluation_item_xin'");
        // Here the layout id order_num fills the field order_num2; the description string names
        // the field, not the id.
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num2'");
        target.order_num2 = (TextView) finder.castView(view, R.id.order_num, "field 'order_num2'");
        view = finder.findRequiredView(source, R.id.send_phone, "field 'send_phone'");
        target.send_phone = (LinearLayout) finder.castView(view, R.id.send_phone, "field 'send_phone'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'");
        target.more_tv = (TextView) finder.castView(view, R.id.more_tv, "field 'more_tv'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
        view = finder.findRequiredView(source, R.id.all_price, "field 'all_price'");
        target.all_price = (TextView) finder.castView(view, R.id.all_price, "field 'all_price'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.couple, "field 'couple'");
        target.couple = (TextView) finder.castView(view, R.id.couple, "field 'couple'");
        view = finder.findRequiredView(source, R.id.real_price, "field 'real_price'");
        target.real_price = (TextView) finder.castView(view, R.id.real_price, "field 'real_price'");
        view = finder.findRequiredView(source, R.id.pre_price, "field 'pre_price'");
        target.pre_price = (TextView) finder.castView(view, R.id.pre_price, "field 'pre_price'");
    }

    /**
     * Drops every reference that bind set, so after this call the target's view fields are null
     * and must not be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.submit = null;
        target.circle_ImageView = null;
        target.detailname = null;
        target.car_Number = null;
        target.car_Type = null;
        target.service_evaluation_item_xin = null;
        target.order_num2 = null;
        target.send_phone = null;
        target.more = null;
        target.more_tv = null;
        target.radio_group = null;
        target.all_price = null;
        target.iv_back = null;
        target.couple = null;
        target.real_price = null;
        target.pre_price = null;
    }
}
