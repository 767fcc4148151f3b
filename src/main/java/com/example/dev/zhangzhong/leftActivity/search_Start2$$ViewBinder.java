/*
 * Wires four views of the search screen into fields of a search_Start2 instance: bind looks each
 * one up by id in the given source and casts it to the field's type, and unbind sets the same four
 * fields back to null so the views are no longer held.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class search_Start2$$ViewBinder<T extends search_Start2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each quoted description names the field
    // in the error raised when a required view is absent.
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'et'");
    target.et = finder.castView(view, R.id.search_edit, "field 'et'");
    view = finder.findRequiredView(source, R.id.city_RL, "field 'city_RL'");
    target.city_RL = finder.castView(view, R.id.city_RL, "field 'city_RL'");
    view = finder.findRequiredView(source, R.id.city_Name, "field 'city_Name'");
    target.city_Name = finder.castView(view, R.id.city_Name, "field 'city_Name'");
    view = finder.findRequiredView(source, R.id.cancel_LL, "field 'cancel_LL'");
    target.cancel_LL = finder.castView(view, R.id.cancel_LL, "field 'cancel_LL'");
  }

  @Override
  public void unbind(T target) {
    target.et = null;
    target.city_RL = null;
    target.city_Name = null;
    target.cancel_LL = null;
  }
}
