package com.example.dev.zhangzhong.presenter.contract;

import java.io.File;

public interface IUpdateAvatorPresenter {
    /**
     * Takes a File rather than strings, and no verificationKey.
     */
    void forgetAsyncTask(File avatar);    //修改头像(params)
}
