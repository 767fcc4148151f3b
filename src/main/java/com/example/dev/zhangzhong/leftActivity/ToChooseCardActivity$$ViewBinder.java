/*
 * Connects ToChooseCardActivity's four view fields (back button, amount text, radio group and
 * submit button) to their layout ids and clears them on unbind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * Looked up by name when ToChooseCardActivity calls ButterKnife.bind(this); a missing id or wrong
 * view type makes bind throw.
 */
public class ToChooseCardActivity$$ViewBinder<T extends ToChooseCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    target.money_tv = (TextView) finder.castView(view, R.id.money_tv, "field 'money_tv'");
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Nulls the fields so the activity stops referring to the destroyed views.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.money_tv = null;
    target.radio_group = null;
    target.submit = null;
  }
}
