/*
 * Fills each view field of an InvoicesDetailActivity from its layout and clears them again. bind
 * looks up every view by resource id in source and casts it into the field's declared type. If an
 * id is missing, the lookup fails with the quoted field name. unbind sets the same eleven fields
 * to null so the activity no longer holds its views after teardown.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class InvoicesDetailActivity$$ViewBinder<T extends InvoicesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.personal_data_rename1, "field 'personal_data_rename1'");
    target.personal_data_rename1 = finder.castView(view, R.id.personal_data_rename1, "field 'personal_data_rename1'");
    view = finder.findRequiredView(source, R.id.personal_data_rename2, "field 'personal_data_rename2'");
    target.personal_data_rename2 = finder.castView(view, R.id.personal_data_rename2, "field 'personal_data_rename2'");
    // castView casts to each field's declared type, so personal_data_rename3 becomes a TextView
    // while the other rename fields become EditText; a layout view of another type fails at this
    // cast with the field name.
    view = finder.findRequiredView(source, R.id.personal_data_rename3, "field 'personal_data_rename3'");
    target.personal_data_rename3 = finder.castView(view, R.id.personal_data_rename3, "field 'personal_data_rename3'");
    view = finder.findRequiredView(source, R.id.personal_data_rename4, "field 'personal_data_rename4'");
    target.personal_data_rename4 = finder.castView(view, R.id.personal_data_rename4, "field 'personal_data_rename4'");
    view = finder.findRequiredView(source, R.id.personal_data_rename5, "field 'personal_data_rename5'");
    target.personal_data_rename5 = finder.castView(view, R.id.personal_data_rename5, "field 'personal_data_rename5'");
    view = finder.findRequiredView(source, R.id.personal_data_rename6, "field 'personal_data_rename6'");
    target.personal_data_rename6 = finder.castView(view, R.id.personal_data_rename6, "field 'personal_data_rename6'");
    view = finder.findRequiredView(source, R.id.personal_data_rename7, "field 'personal_data_rename7'");
    target.personal_data_rename7 = finder.castView(view, R.id.personal_data_rename7, "field 'personal_data_rename7'");
    view = finder.findRequiredView(source, R.id.personal_data_rename8, "field 'personal_data_rename8'");
    target.personal_data_rename8 = finder.castView(view, R.id.personal_data_rename8, "field 'personal_data_rename8'");
    // activity_my_information is the ScrollView whose touch listener in the activity pulls focus
    // off the text fields.
    view = finder.findRequiredView(source, R.id.activity_my_information, "field 'activity_my_information'");
    target.activity_my_information = finder.castView(view, R.id.activity_my_information, "field 'activity_my_information'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Nulls exactly the eleven fields bound above; a field added to bind has to be added here too or
   * it keeps its view.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.personal_data_rename1 = null;
    target.personal_data_rename2 = null;
    target.personal_data_rename3 = null;
    target.personal_data_rename4 = null;
    target.personal_data_rename5 = null;
    target.personal_data_rename6 = null;
    target.personal_data_rename7 = null;
    target.personal_data_rename8 = null;
    target.activity_my_information = null;
    target.submit = null;
  }
}
