package com.example.dev.zhangzhong.presenter.contract;

public interface IRegisterPresenter {
    /**
     * code comes after encryption, and all four arguments are strings.
     */
    void registerAsyncTask(String phone, String encryption, String code, String verificationkey);    //注册
}
