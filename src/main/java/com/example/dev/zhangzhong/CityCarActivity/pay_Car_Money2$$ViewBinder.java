/*
 * Finds the four views of pay_Car_Money2 by id in source and stores them in its @Bind fields, then
 * clears those fields on unbind.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class pay_Car_Money2$$ViewBinder<T extends pay_Car_Money2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView, which stops binding when the id is absent, with castView,
   * which checks the view against the field's type named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = (View) finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
    view = (View) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) finder.castView(view, R.id.money, "field 'money'");
  }

  /**
   * Nulls the four fields so the target no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.radio_group = null;
    target.close = null;
    target.submit = null;
    target.money = null;
  }
}
