/*
 * Connects the six view fields of SettingActivity to the views with matching ids in the source it
 * is given, and sets those fields back to null on unbind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * Butter Knife finds this binder by the name of the target class followed by $$ViewBinder when
 * SettingActivity calls ButterKnife.bind(this), so the name must follow that class.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id and then checked for type; the quoted field text appears in the
   * error Butter Knife throws if the id is absent or the view has another type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.setting_logout, "field 'setting_logout'");
    target.setting_logout = (TextView) finder.castView(view, R.id.setting_logout, "field 'setting_logout'");
    view = (View) finder.findRequiredView(source, R.id.setting_security_account, "field 'setting_security_account'");
    target.setting_security_account = (LinearLayout) finder.castView(view, R.id.setting_security_account, "field 'setting_security_account'");
    view = (View) finder.findRequiredView(source, R.id.setting_useful_Address, "field 'setting_useful_Address'");
    target.setting_useful_Address = (LinearLayout) finder.castView(view, R.id.setting_useful_Address, "field 'setting_useful_Address'");
    view = (View) finder.findRequiredView(source, R.id.setting_law_clause, "field 'setting_law_clause'");
    target.setting_law_clause = (LinearLayout) finder.castView(view, R.id.setting_law_clause, "field 'setting_law_clause'");
    view = (View) finder.findRequiredView(source, R.id.setting_about, "field 'setting_about'");
    target.setting_about = (LinearLayout) finder.castView(view, R.id.setting_about, "field 'setting_about'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Clearing every bound field releases the activity's references to the views; bind must run
   * again before these fields are used.
   */
  @Override
  public void unbind(T target) {
    target.setting_logout = null;
    target.setting_security_account = null;
    target.setting_useful_Address = null;
    target.setting_law_clause = null;
    target.setting_about = null;
    target.iv_back = null;
  }
}
