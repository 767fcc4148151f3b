package com.example.dev.zhangzhong.presenter.contract;

public interface IResetPasswordPresenter {
    /**
     * Takes no verificationKey here, and code is the last argument.
     */
    void resetpasswordAsyncTask(String phone, String password, String code);    //密码重置(params)
}
