/*
 * Connects the phone-update screen's views to an UpdatePhoneAty: bind finds each of the three ids
 * in the source and casts the view into the matching field, and unbind sets those same fields back
 * to null.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class UpdatePhoneAty$$ViewBinder<T extends UpdatePhoneAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the layout,
    // so all three ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.updatephone_phone, "field 'updatephonePhone'");
    target.updatephonePhone = finder.castView(view, R.id.updatephone_phone, "field 'updatephonePhone'");
    view = finder.findRequiredView(source, R.id.updatephone_commit, "field 'updatephoneCommit'");
    target.updatephoneCommit = finder.castView(view, R.id.updatephone_commit, "field 'updatephoneCommit'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override public void unbind(T target) {
    target.updatephonePhone = null;
    target.updatephoneCommit = null;
    target.iv_back = null;
  }
}
