/*
 * Connects the search_End screen's annotated view fields to views in its layout, and later
 * releases them. bind looks each view up by resource id inside source, casts it to the field's
 * type and stores it on target. unbind sets the same ten fields back to null, so the two methods
 * must stay in step whenever a field is added or removed.
 */
package com.example.dev.zhangzhong.ExpressCarActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class search_End$$ViewBinder<T extends com.example.dev.zhangzhong.ExpressCarActivity.search_End> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field if the id is absent from
   * source, so a layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'et'");
    target.et = finder.castView(view, R.id.search_edit, "field 'et'");
    view = finder.findRequiredView(source, R.id.city_RL, "field 'city_RL'");
    target.city_RL = finder.castView(view, R.id.city_RL, "field 'city_RL'");
    view = finder.findRequiredView(source, R.id.city_Name, "field 'city_Name'");
    target.city_Name = finder.castView(view, R.id.city_Name, "field 'city_Name'");
    view = finder.findRequiredView(source, R.id.cancel_LL, "field 'cancel_LL'");
    target.cancel_LL = finder.castView(view, R.id.cancel_LL, "field 'cancel_LL'");
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.home_IV, "field 'home_IV'");
    target.home_IV = finder.castView(view, R.id.home_IV, "field 'home_IV'");
    view = finder.findRequiredView(source, R.id.home_TV, "field 'home_TV'");
    target.home_TV = finder.castView(view, R.id.home_TV, "field 'home_TV'");
    view = finder.findRequiredView(source, R.id.company_IV, "field 'company_IV'");
    target.company_IV = finder.castView(view, R.id.company_IV, "field 'company_IV'");
    view = finder.findRequiredView(source, R.id.company_TV, "field 'company_TV'");
    target.company_TV = finder.castView(view, R.id.company_TV, "field 'company_TV'");
  }

  /**
   * Dropping the references lets the views be collected once the screen is gone; any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.et = null;
    target.city_RL = null;
    target.city_Name = null;
    target.cancel_LL = null;
    target.home = null;
    target.company = null;
    target.home_IV = null;
    target.home_TV = null;
    target.company_IV = null;
    target.company_TV = null;
  }
}
