/*
 * Binds SetAddress's back button, its home and company rows and the two address labels from the
 * layout, and nulls those five fields on unbind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * 设置我的地址
 */
public class SetAddress$$ViewBinder<T extends SetAddress> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the five ids must exist in the layout and match the field's type, otherwise
     * findRequiredView or castView fails here naming the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.home, "field 'home'");
        target.home = finder.castView(view, R.id.home, "field 'home'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.set_tv, "field 'set_tv'");
        target.set_tv = finder.castView(view, R.id.set_tv, "field 'set_tv'");
        view = finder.findRequiredView(source, R.id.set_tv2, "field 'set_tv2'");
        target.set_tv2 = finder.castView(view, R.id.set_tv2, "field 'set_tv2'");
    }

    /**
     * Drops the five view references set in bind, so both lists must change together.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.home = null;
        target.company = null;
        target.set_tv = null;
        target.set_tv2 = null;
    }
}
