/*
 * Binds messagedetail's two view fields by id from its layout and nulls them on unbind.
 * findRequiredView fails when an id is absent, naming the quoted field in its message.
 */
package com.example.dev.zhangzhong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class messagedetail$$ViewBinder<T extends messagedetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.content, "field 'contenttv'");
    target.contenttv = finder.castView(view, R.id.content, "field 'contenttv'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.contenttv = null;
  }
}
