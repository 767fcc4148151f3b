/*
 * Binds eleven views from a root object into fields of an introduced_DifferentCity_Line. Each view
 * is looked up by resource id through the ButterKnife Finder and cast to the field's declared
 * type, and unbind nulls the same eleven fields. Lookups run in a fixed order, so the first
 * missing id or wrong view class ends bind with an exception and every field after it stays unset.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class introduced_DifferentCity_Line$$ViewBinder<T extends introduced_DifferentCity_Line> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Several field names carry a trailing underscore that the ids lack, as in kuai_pop_start
        // into kuai_pop_start_. The quoted description matches the field, not the id.
        view = finder.findRequiredView(source, R.id.kuai_pop_start, "field 'kuai_pop_start_'");
        target.kuai_pop_start_ = finder.castView(view, R.id.kuai_pop_start, "field 'kuai_pop_start_'");
        view = finder.findRequiredView(source, R.id.kuai_pop_end, "field 'kuai_pop_end_'");
        target.kuai_pop_end_ = finder.castView(view, R.id.kuai_pop_end, "field 'kuai_pop_end_'");
        view = finder.findRequiredView(source, R.id.time2, "field 'time2_'");
        target.time2_ = finder.castView(view, R.id.time2, "field 'time2_'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit_'");
        target.submit_ = finder.castView(view, R.id.submit, "field 'submit_'");
        // Besides the trailing underscore, the case differs here too: the people_Number id fills
        // people_number_.
        view = finder.findRequiredView(source, R.id.people_Number, "field 'people_number_'");
        target.people_number_ = finder.castView(view, R.id.people_Number, "field 'people_number_'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.customize_Price, "field 'customize_Price'");
        target.customize_Price = finder.castView(view, R.id.customize_Price, "field 'customize_Price'");
        view = finder.findRequiredView(source, R.id.usedRoute_RL, "field 'usedRoute_RL'");
        target.usedRoute_RL = finder.castView(view, R.id.usedRoute_RL, "field 'usedRoute_RL'");
        view = finder.findRequiredView(source, R.id.time_LL, "field 'time_LL'");
        target.time_LL = finder.castView(view, R.id.time_LL, "field 'time_LL'");
        view = finder.findRequiredView(source, R.id.driver_Experience, "field 'driver_Experience'");
        target.driver_Experience = finder.castView(view, R.id.driver_Experience, "field 'driver_Experience'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here, one line per field. An added binding needs a
        // matching null assignment so the views can be released along with the target.
        target.kuai_pop_start_ = null;
        target.kuai_pop_end_ = null;
        target.time2_ = null;
        target.submit_ = null;
        target.people_number_ = null;
        target.money = null;
        target.iv_back = null;
        target.customize_Price = null;
        target.usedRoute_RL = null;
        target.time_LL = null;
        target.driver_Experience = null;
    }
}
