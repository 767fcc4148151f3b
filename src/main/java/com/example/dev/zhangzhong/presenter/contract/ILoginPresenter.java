package com.example.dev.zhangzhong.presenter.contract;

public interface ILoginPresenter {
    /**
     * The first argument is the platform, then the phone number, not a uid.
     */
    void loginAsyncTask(String platform, String mobile_phone,String password);    //密码登录(params)
}
