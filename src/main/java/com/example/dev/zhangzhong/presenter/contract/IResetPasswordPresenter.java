package com.example.dev.zhangzhong.presenter.contract;

public interface IResetPasswordPresenter {
    /**
     * Takes no uid or sid here, and the new password is the last argument.
     */
    void resetpasswordAsyncTask(String mobile_phone, String verify_code, String new_password);    //密码重置(params)
}
