/*
 * Copies three views from the inflated layout into SafetyVerificationAty's package-private fields
 * and nulls them again on unbind, so the activity's view fields are usable right after
 * ButterKnife.bind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * 安全管理密码模块
 */
public class SafetyVerificationAty$$ViewBinder<T extends SafetyVerificationAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id goes through findRequiredView, so a layout lacking one of the three ids fails here
     * with a message naming the field, rather than leaving it null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.safe_verification_oldpsw, "field 'safeVerificationOldpsw'");
        target.safeVerificationOldpsw = finder.castView(view, R.id.safe_verification_oldpsw, "field 'safeVerificationOldpsw'");
        view = finder.findRequiredView(source, R.id.safe_verification_phone, "field 'safeVerificationPhone'");
        target.safeVerificationPhone = finder.castView(view, R.id.safe_verification_phone, "field 'safeVerificationPhone'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    /**
     * Drops every reference set in bind; a field added there needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.safeVerificationOldpsw = null;
        target.safeVerificationPhone = null;
        target.iv_back = null;
    }
}
