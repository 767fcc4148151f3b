package com.example.dev.zhangzhong.presenter.contract;

public interface IRegisterCodePresenter {
    /**
     * Takes a phone number rather than a userId, plus a verificationKey.
     */
    void registercodeAsyncTask(String phone,String verificationKey);    //注册获取验证码
}
