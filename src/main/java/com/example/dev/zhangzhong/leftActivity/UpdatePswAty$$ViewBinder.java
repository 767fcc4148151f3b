/*
 * Connects the thirteen views of the password-change screen to an UpdatePswAty: bind finds each id
 * in the source, casts the view to the field's declared type and assigns it, and unbind nulls
 * exactly the same thirteen fields. A field given a new binding has to be added to both methods.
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
 * Because of the type bound, the same binder can fill fields on UpdatePswAty or on any subclass of
 * it.
 */
public class UpdatePswAty$$ViewBinder<T extends UpdatePswAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Old-password step: the input, its submit button and the layout that holds them.
    view = finder.findRequiredView(source, R.id.updatepsw_oldpsw, "field 'updatepswOldpsw'");
    target.updatepswOldpsw = finder.castView(view, R.id.updatepsw_oldpsw, "field 'updatepswOldpsw'");
    view = finder.findRequiredView(source, R.id.updatepsw_oldpsw_commit, "field 'updatepswOldpswCommit'");
    target.updatepswOldpswCommit = finder.castView(view, R.id.updatepsw_oldpsw_commit, "field 'updatepswOldpswCommit'");
    view = finder.findRequiredView(source, R.id.updatepsw_oldpswll, "field 'updatepswOldpswll'");
    target.updatepswOldpswll = finder.castView(view, R.id.updatepsw_oldpswll, "field 'updatepswOldpswll'");
    // New-password step: the new and repeated inputs, the submit button and their container.
    view = finder.findRequiredView(source, R.id.updatepsw_newpsw, "field 'updatepswNewpsw'");
    target.updatepswNewpsw = finder.castView(view, R.id.updatepsw_newpsw, "field 'updatepswNewpsw'");
    view = finder.findRequiredView(source, R.id.updatepsw_renewpsw, "field 'updatepswRenewpsw'");
    target.updatepswRenewpsw = finder.castView(view, R.id.updatepsw_renewpsw, "field 'updatepswRenewpsw'");
    view = finder.findRequiredView(source, R.id.updatephone_password_commit, "field 'updatephonePasswordCommit'");
    target.updatephonePasswordCommit = finder.castView(view, R.id.updatephone_password_commit, "field 'updatephonePasswordCommit'");
    view = finder.findRequiredView(source, R.id.updatepsw_newpswll, "field 'updatepswNewpswll'");
    target.updatepswNewpswll = finder.castView(view, R.id.updatepsw_newpswll, "field 'updatepswNewpswll'");
    // Phone-code step: the masked number text, the code input, the send-code button, the verify
    // button and their container.
    view = finder.findRequiredView(source, R.id.updatepsw_phone, "field 'updatepswPhone'");
    target.updatepswPhone = finder.castView(view, R.id.updatepsw_phone, "field 'updatepswPhone'");
    view = finder.findRequiredView(source, R.id.updatepsw_phoneyzm, "field 'updatepswPhoneyzm'");
    target.updatepswPhoneyzm = finder.castView(view, R.id.updatepsw_phoneyzm, "field 'updatepswPhoneyzm'");
    view = finder.findRequiredView(source, R.id.updatepsw_phone_obtain, "field 'updatepswPhoneObtain'");
    target.updatepswPhoneObtain = finder.castView(view, R.id.updatepsw_phone_obtain, "field 'updatepswPhoneObtain'");
    view = finder.findRequiredView(source, R.id.updatepsw_phone_commit, "field 'updatepswPhoneCommit'");
    target.updatepswPhoneCommit = finder.castView(view, R.id.updatepsw_phone_commit, "field 'updatepswPhoneCommit'");
    view = finder.findRequiredView(source, R.id.updatepsw_phonell, "field 'updatepswPhonell'");
    target.updatepswPhonell = finder.castView(view, R.id.updatepsw_phonell, "field 'updatepswPhonell'");
    // The back button is a RelativeLayout, so castView produces that type rather than a text or
    // image view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references after unbinding;
   * the order does not matter.
   */
  @Override public void unbind(T target) {
    target.updatepswOldpsw = null;
    target.updatepswOldpswCommit = null;
    target.updatepswOldpswll = null;
    target.updatepswNewpsw = null;
    target.updatepswRenewpsw = null;
    target.updatephonePasswordCommit = null;
    target.updatepswNewpswll = null;
    target.updatepswPhone = null;
    target.updatepswPhoneyzm = null;
    target.updatepswPhoneObtain = null;
    target.updatepswPhoneCommit = null;
    target.updatepswPhonell = null;
    target.iv_back = null;
  }
}
