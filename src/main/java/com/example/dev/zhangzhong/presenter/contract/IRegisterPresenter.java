package com.example.dev.zhangzhong.presenter.contract;

public interface IRegisterPresenter {
    /**
     * verify_code comes after platform, and all four arguments are strings.
     */
    void registerAsyncTask(String mobile_phone, String password, String platform, String verify_code);    //注册
}
