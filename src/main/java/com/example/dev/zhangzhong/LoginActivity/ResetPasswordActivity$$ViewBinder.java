/*
 * Connects the eight annotated fields of ResetPasswordActivity to views found in a given source,
 * and later lets go of them. bind has to run after the layout is in place, because it looks up
 * each id in source. unbind clears the same eight fields.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ClearEditText;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView fails with the quoted field description if
   * the id is absent from source. castView then converts the view to the field's declared type and
   * fails on a mismatch. No lookup depends on another, so the order of the fields does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_Input_Phone, "field 'reset_Input_Phone'");
    target.reset_Input_Phone = finder.castView(view, R.id.reset_Input_Phone, "field 'reset_Input_Phone'");
    view = finder.findRequiredView(source, R.id.reset_Input_Code, "field 'reset_Input_Code'");
    target.reset_Input_Code = finder.castView(view, R.id.reset_Input_Code, "field 'reset_Input_Code'");
    view = finder.findRequiredView(source, R.id.reset_Get_Code, "field 'reset_Get_Code'");
    target.reset_Get_Code = finder.castView(view, R.id.reset_Get_Code, "field 'reset_Get_Code'");
    view = finder.findRequiredView(source, R.id.reset_Input_Password, "field 'reset_Input_Password'");
    target.reset_Input_Password = finder.castView(view, R.id.reset_Input_Password, "field 'reset_Input_Password'");
    view = finder.findRequiredView(source, R.id.reset_Remember_Password, "field 'reset_Remember_Password'");
    target.reset_Remember_Password = finder.castView(view, R.id.reset_Remember_Password, "field 'reset_Remember_Password'");
    view = finder.findRequiredView(source, R.id.reset_Register, "field 'reset_Register'");
    target.reset_Register = finder.castView(view, R.id.reset_Register, "field 'reset_Register'");
    view = finder.findRequiredView(source, R.id.reset_Password, "field 'reset_Password'");
    target.reset_Password = finder.castView(view, R.id.reset_Password, "field 'reset_Password'");
    view = finder.findRequiredView(source, R.id.reset_User_Agreement, "field 'reset_User_Agreement'");
    target.reset_User_Agreement = finder.castView(view, R.id.reset_User_Agreement, "field 'reset_User_Agreement'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer holds its views; any
   * field read after this returns null.
   */
  @Override public void unbind(T target) {
    target.reset_Input_Phone = null;
    target.reset_Input_Code = null;
    target.reset_Get_Code = null;
    target.reset_Input_Password = null;
    target.reset_Remember_Password = null;
    target.reset_Register = null;
    target.reset_Password = null;
    target.reset_User_Agreement = null;
  }
}
