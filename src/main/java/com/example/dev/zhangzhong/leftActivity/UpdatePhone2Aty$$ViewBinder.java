/*
 * Connects UpdatePhone2Aty's seven view fields to their layout ids: the phone and code inputs,
 * their two commit buttons, the two panels the activity swaps between, and the back button. All
 * seven are set to null on unbind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ClearEditText;

/**
 * Butter Knife finds this class by the target's name plus $$ViewBinder when UpdatePhone2Aty calls
 * ButterKnife.bind(this).
 */
public class UpdatePhone2Aty$$ViewBinder<T extends UpdatePhone2Aty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The inputs are cast to ClearEditText, so the layout views with these ids must be of that
    // type or castView throws.
    view = (View) finder.findRequiredView(source, R.id.updatephone_phone, "field 'updatephonePhone'");
    target.updatephonePhone = (ClearEditText) finder.castView(view, R.id.updatephone_phone, "field 'updatephonePhone'");
    view = (View) finder.findRequiredView(source, R.id.updatephone_phone_commit, "field 'updatephonePhoneCommit'");
    target.updatephonePhoneCommit = (TextView) finder.castView(view, R.id.updatephone_phone_commit, "field 'updatephonePhoneCommit'");
    // Both panel layouts are bound so the activity can swap their visibility between the phone
    // step and the code step.
    view = (View) finder.findRequiredView(source, R.id.updatephone_phonell, "field 'updatephonePhonell'");
    target.updatephonePhonell = (LinearLayout) finder.castView(view, R.id.updatephone_phonell, "field 'updatephonePhonell'");
    view = (View) finder.findRequiredView(source, R.id.updatephone_yzm, "field 'updatephoneYzm'");
    target.updatephoneYzm = (ClearEditText) finder.castView(view, R.id.updatephone_yzm, "field 'updatephoneYzm'");
    view = (View) finder.findRequiredView(source, R.id.updatephone_password_commit, "field 'updatephonePasswordCommit'");
    target.updatephonePasswordCommit = (TextView) finder.castView(view, R.id.updatephone_password_commit, "field 'updatephonePasswordCommit'");
    view = (View) finder.findRequiredView(source, R.id.updatephone_passwordll, "field 'updatephonePasswordll'");
    target.updatephonePasswordll = (LinearLayout) finder.castView(view, R.id.updatephone_passwordll, "field 'updatephonePasswordll'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * After this the fields are null; any later listener callback that touches them must run before
   * unbind.
   */
  @Override
  public void unbind(T target) {
    target.updatephonePhone = null;
    target.updatephonePhoneCommit = null;
    target.updatephonePhonell = null;
    target.updatephoneYzm = null;
    target.updatephonePasswordCommit = null;
    target.updatephonePasswordll = null;
    target.iv_back = null;
  }
}
