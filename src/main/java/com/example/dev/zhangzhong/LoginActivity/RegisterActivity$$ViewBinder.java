/*
 * Connects RegisterActivity's seven view fields to the views of its layout when the activity calls
 * ButterKnife.bind(this) in onCreate, and sets them to null in unbind. Each view is looked up by
 * resource id and cast to the field's declared type.
 */
package com.example.dev.zhangzhong.LoginActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ClearEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with a message naming the quoted field when an id is missing from
     * source. castView does the same when the view is of another type, so the three ClearEditText
     * fields must match ClearEditText views in the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_Input_Phone, "field 'register_Input_Phone'");
        target.register_Input_Phone = (ClearEditText) finder.castView(view, R.id.register_Input_Phone, "field 'register_Input_Phone'");
        view = finder.findRequiredView(source, R.id.register_Input_Code, "field 'register_Input_Code'");
        target.register_Input_Code = (ClearEditText) finder.castView(view, R.id.register_Input_Code, "field 'register_Input_Code'");
        view = finder.findRequiredView(source, R.id.register_Get_Code, "field 'register_Get_Code'");
        target.register_Get_Code = (TextView) finder.castView(view, R.id.register_Get_Code, "field 'register_Get_Code'");
        view = finder.findRequiredView(source, R.id.register_Input_Password, "field 'register_Input_Password'");
        target.register_Input_Password = (ClearEditText) finder.castView(view, R.id.register_Input_Password, "field 'register_Input_Password'");
        view = finder.findRequiredView(source, R.id.register, "field 'register'");
        target.register = (TextView) finder.castView(view, R.id.register, "field 'register'");
        view = finder.findRequiredView(source, R.id.register_To_Login, "field 'register_To_Login'");
        target.register_To_Login = (LinearLayout) finder.castView(view, R.id.register_To_Login, "field 'register_To_Login'");
        view = finder.findRequiredView(source, R.id.register_User_Agreement, "field 'register_User_Agreement'");
        target.register_User_Agreement = (LinearLayout) finder.castView(view, R.id.register_User_Agreement, "field 'register_User_Agreement'");
    }

    /**
     * Clears the same seven fields that bind set.
     */
    @Override public void unbind(T target) {
        target.register_Input_Phone = null;
        target.register_Input_Code = null;
        target.register_Get_Code = null;
        target.register_Input_Password = null;
        target.register = null;
        target.register_To_Login = null;
        target.register_User_Agreement = null;
    }
}
