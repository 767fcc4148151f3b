/*
 * Connects LoginActivity's view fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each view by its resource id and casts it to the field's type. unbind sets
 * the same six fields to null. LoginActivity reaches bind through ButterKnife.bind(this) in
 * onCreate and unbind through ButterKnife.unbind(this) in onDestroy.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView fails with an error naming the quoted field if
     * the id is absent from source, and castView fails the same way if the view is not of the
     * field's type. A layout change therefore surfaces here at bind time instead of as a later
     * null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_Input_Account, "field 'login_Input_Account'");
        target.login_Input_Account = (ClearEditText) finder.castView(view, R.id.login_Input_Account, "field 'login_Input_Account'");
        view = finder.findRequiredView(source, R.id.login_Input_Password, "field 'login_Input_Password'");
        target.login_Input_Password = (ClearEditText) finder.castView(view, R.id.login_Input_Password, "field 'login_Input_Password'");
        view = finder.findRequiredView(source, R.id.forger_Password, "field 'forger_Password'");
        target.forger_Password = (TextView) finder.castView(view, R.id.forger_Password, "field 'forger_Password'");
        view = finder.findRequiredView(source, R.id.new_Register, "field 'new_Register'");
        target.new_Register = (TextView) finder.castView(view, R.id.new_Register, "field 'new_Register'");
        view = finder.findRequiredView(source, R.id.login_Button, "field 'login_Button'");
        target.login_Button = (TextView) finder.castView(view, R.id.login_Button, "field 'login_Button'");
        view = finder.findRequiredView(source, R.id.user_Agreement, "field 'user_Agreement'");
        target.user_Agreement = (LinearLayout) finder.castView(view, R.id.user_Agreement, "field 'user_Agreement'");
    }

    /**
     * After onDestroy calls this, the activity holds no references to its views.
     */
    @Override public void unbind(T target) {
        target.login_Input_Account = null;
        target.login_Input_Password = null;
        target.forger_Password = null;
        target.new_Register = null;
        target.login_Button = null;
        target.user_Agreement = null;
    }
}
