/*
 * Fills SecurityAccountAty's four view fields (one TextView, two LinearLayouts, one
 * RelativeLayout) from the layout and clears them on unbind.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * 安全管理模块
 */
public class SecurityAccountAty$$ViewBinder<T extends SecurityAccountAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is found with findRequiredView and cast to the field's declared type. A missing id
     * or a view of another type fails here with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.security_account_phone, "field 'securityAccountPhone'");
        target.securityAccountPhone = finder.castView(view, R.id.security_account_phone, "field 'securityAccountPhone'");
        view = finder.findRequiredView(source, R.id.security_account_phonell, "field 'securityAccountPhonell'");
        target.securityAccountPhonell = finder.castView(view, R.id.security_account_phonell, "field 'securityAccountPhonell'");
        view = finder.findRequiredView(source, R.id.security_account_password, "field 'securityAccountPassword'");
        target.securityAccountPassword = finder.castView(view, R.id.security_account_password, "field 'securityAccountPassword'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    /**
     * Clears all four fields bound above so the target no longer holds its views. Keep this list
     * in step with bind.
     */
    @Override public void unbind(T target) {
        target.securityAccountPhone = null;
        target.securityAccountPhonell = null;
        target.securityAccountPassword = null;
        target.iv_back = null;
    }
}
