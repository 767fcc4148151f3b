/*
 * Binds the views of MyInformationActivity for ButterKnife. bind looks up eleven required views by
 * id in the source and casts each one into the matching field of the target. unbind sets the same
 * eleven fields back to null. The activity's fields are assigned directly from here, so they
 * cannot be private, and bind has to run after the layout that holds these ids has been inflated.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class MyInformationActivity$$ViewBinder<T extends MyInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. The quoted field name passed with each id is the
    // description ButterKnife puts in its error when a required view is missing.
    View view;
    view = finder.findRequiredView(source, R.id.personal_data_avator, "field 'personalDataAvator'");
    // castView turns the found View into the field's declared type, so an id that points at a
    // different widget class fails here during binding.
    target.personalDataAvator = finder.castView(view, R.id.personal_data_avator, "field 'personalDataAvator'");
    view = finder.findRequiredView(source, R.id.personal_data_llavator, "field 'personalDataLlavator'");
    target.personalDataLlavator = finder.castView(view, R.id.personal_data_llavator, "field 'personalDataLlavator'");
    view = finder.findRequiredView(source, R.id.personal_data_llage, "field 'personal_data_llage'");
    target.personal_data_llage = finder.castView(view, R.id.personal_data_llage, "field 'personal_data_llage'");
    view = finder.findRequiredView(source, R.id.personal_data_llsex, "field 'personal_data_llsex'");
    target.personal_data_llsex = finder.castView(view, R.id.personal_data_llsex, "field 'personal_data_llsex'");
    view = finder.findRequiredView(source, R.id.personal_data_sex, "field 'personal_data_sex'");
    target.personal_data_sex = finder.castView(view, R.id.personal_data_sex, "field 'personal_data_sex'");
    view = finder.findRequiredView(source, R.id.personal_data_age, "field 'personal_data_age'");
    target.personal_data_age = finder.castView(view, R.id.personal_data_age, "field 'personal_data_age'");
    view = finder.findRequiredView(source, R.id.personal_data_rename, "field 'personal_data_rename'");
    target.personal_data_rename = finder.castView(view, R.id.personal_data_rename, "field 'personal_data_rename'");
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.personal_data_phone, "field 'personal_data_phone'");
    target.personal_data_phone = finder.castView(view, R.id.personal_data_phone, "field 'personal_data_phone'");
    view = finder.findRequiredView(source, R.id.activity_my_information, "field 'activity_my_information'");
    target.activity_my_information = finder.castView(view, R.id.activity_my_information, "field 'activity_my_information'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds its views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.personalDataAvator = null;
    target.personalDataLlavator = null;
    target.personal_data_llage = null;
    target.personal_data_llsex = null;
    target.personal_data_sex = null;
    target.personal_data_age = null;
    target.personal_data_rename = null;
    target.complete = null;
    target.iv_back = null;
    target.personal_data_phone = null;
    target.activity_my_information = null;
  }
}
