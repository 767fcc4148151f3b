package com.example.dev.zhangzhong.presenter.contract;

public interface IRegisterCodePresenter {
    /**
     * Takes a phone number rather than a uid, plus a verify_type.
     */
    void registercodeAsyncTask(String mobile_phone,String verify_type);    //注册获取验证码
}
