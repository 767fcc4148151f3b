/*
 * Fills each view field of an InvoicesActivity from its layout and empties them again. bind looks
 * up every view by resource id in source and casts it into the matching field. If an id is absent,
 * the lookup fails with the quoted field name. unbind sets the same nine fields to null so the
 * target stops holding its views.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class InvoicesActivity$$ViewBinder<T extends InvoicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the ButterKnife lookup that throws when the id is missing, so a layout
    // lacking one of these ids fails inside bind and names the field in the message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.choose_LL, "field 'choose_LL'");
    target.choose_LL = finder.castView(view, R.id.choose_LL, "field 'choose_LL'");
    view = finder.findRequiredView(source, R.id.cb_ll, "field 'cb_ll'");
    target.cb_ll = finder.castView(view, R.id.cb_ll, "field 'cb_ll'");
    view = finder.findRequiredView(source, R.id.tv_ll, "field 'tv_ll'");
    target.tv_ll = finder.castView(view, R.id.tv_ll, "field 'tv_ll'");
    // The ids num and price land in the fields num_tv and price_tv; the quoted names follow the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.num, "field 'num_tv'");
    target.num_tv = finder.castView(view, R.id.num, "field 'num_tv'");
    view = finder.findRequiredView(source, R.id.price, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Must mirror bind: a field bound above but left out here would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.choose_LL = null;
    target.cb_ll = null;
    target.tv_ll = null;
    target.num_tv = null;
    target.price_tv = null;
    target.submit = null;
    target.layout_empty = null;
    target.listView = null;
  }
}
