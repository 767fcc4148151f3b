/*
 * Butter Knife binder for systemMessagelist. bind looks up four required views by id in source and
 * casts each into its target field. findRequiredView fails, naming the quoted field, when a view
 * is absent. unbind clears the same four fields.
 */
package com.example.dev.zhangzhong.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.example.dev.zhangzhong.R;

public class systemMessagelist$$ViewBinder<T extends systemMessagelist> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The field mRefreshListView is bound from R.id.kaka_Long_Ride_LV, so renaming either side
    // means changing both strings here.
    view = finder.findRequiredView(source, R.id.kaka_Long_Ride_LV, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.kaka_Long_Ride_LV, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.MDlayout, "field 'MDlayout'");
    target.MDlayout = finder.castView(view, R.id.MDlayout, "field 'MDlayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.mRefreshListView = null;
    target.MDlayout = null;
    target.layout_empty = null;
  }
}
