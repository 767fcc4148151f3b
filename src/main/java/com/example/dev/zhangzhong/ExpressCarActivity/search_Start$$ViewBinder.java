/*
 * Binds the ten view fields of a search_Start screen to views found by id inside a source, and
 * clears them again. bind looks up each view through the Finder, casts it to the field's widget
 * type and stores it in the target. unbind sets every one of those same fields back to null, so
 * both methods must be changed together when a bound field is added or removed.
 */
package com.example.dev.zhangzhong.ExpressCarActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * Generic over T extends search_Start, so a subclass of the screen is bound through the same field
 * assignments.
 */
public class search_Start$$ViewBinder<T extends search_Start> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes the Finder fail when the layout has no view with this id, instead of
    // leaving the field null; the quoted text names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.search_edit, "field 'et'");
    // castView checks the found view against the field's declared widget type, so a layout view of
    // another class fails here.
    target.et = (EditText) finder.castView(view, R.id.search_edit, "field 'et'");
    view = (View) finder.findRequiredView(source, R.id.city_RL, "field 'city_RL'");
    target.city_RL = (RelativeLayout) finder.castView(view, R.id.city_RL, "field 'city_RL'");
    view = (View) finder.findRequiredView(source, R.id.city_Name, "field 'city_Name'");
    target.city_Name = (TextView) finder.castView(view, R.id.city_Name, "field 'city_Name'");
    view = (View) finder.findRequiredView(source, R.id.cancel_LL, "field 'cancel_LL'");
    target.cancel_LL = (LinearLayout) finder.castView(view, R.id.cancel_LL, "field 'cancel_LL'");
    view = (View) finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = (RelativeLayout) finder.castView(view, R.id.home, "field 'home'");
    view = (View) finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = (RelativeLayout) finder.castView(view, R.id.company, "field 'company'");
    view = (View) finder.findRequiredView(source, R.id.home_IV, "field 'home_IV'");
    target.home_IV = (ImageView) finder.castView(view, R.id.home_IV, "field 'home_IV'");
    view = (View) finder.findRequiredView(source, R.id.home_TV, "field 'home_TV'");
    target.home_TV = (TextView) finder.castView(view, R.id.home_TV, "field 'home_TV'");
    view = (View) finder.findRequiredView(source, R.id.company_IV, "field 'company_IV'");
    target.company_IV = (ImageView) finder.castView(view, R.id.company_IV, "field 'company_IV'");
    view = (View) finder.findRequiredView(source, R.id.company_TV, "field 'company_TV'");
    target.company_TV = (TextView) finder.castView(view, R.id.company_TV, "field 'company_TV'");
  }

  /**
   * Drops the references to the views so the target no longer holds them once the screen is
   * unbound.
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
