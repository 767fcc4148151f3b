/*
 * Connects the card-withdrawal activity's five annotated fields to its layout views and clears
 * them again. bind finds each view by id on the source and casts it to the declared field type,
 * including the BankCardNumEditText field; unbind sets the same five fields back to null.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class WithDrawToCard_Activity$$ViewBinder<T extends com.example.dev.zhangzhong.leftActivity.WithDrawToCard_Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field text instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The root layout is bound as well, because the activity attaches its focus-taking touch
    // listener to it.
    view = finder.findRequiredView(source, R.id.activity_with_draw_to_card_, "field 'activity_with_draw_to_card_'");
    target.activity_with_draw_to_card_ = finder.castView(view, R.id.activity_with_draw_to_card_, "field 'activity_with_draw_to_card_'");
    view = finder.findRequiredView(source, R.id.personal_data_age, "field 'personal_data_age'");
    target.personal_data_age = finder.castView(view, R.id.personal_data_age, "field 'personal_data_age'");
    view = finder.findRequiredView(source, R.id.personal_data_age2, "field 'personal_data_age2'");
    target.personal_data_age2 = finder.castView(view, R.id.personal_data_age2, "field 'personal_data_age2'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.activity_with_draw_to_card_ = null;
    target.personal_data_age = null;
    target.personal_data_age2 = null;
    target.submit = null;
  }
}
