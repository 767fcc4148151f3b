package com.example.dev.zhangzhong.presenter.contract;

public interface ILoginPresenter {
    /**
     * The first argument is a phone number, not a userId.
     */
    void loginAsyncTask(String phone, String password,String verificationkey);    //密码登录(params)
}
