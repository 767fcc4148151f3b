package com.example.dev.zhangzhong.presenter.contract;

import java.io.File;

public interface IUpdateAvatorPresenter {
    /**
     * Takes a File rather than strings; uid and sid are read from the preferences.
     */
    void updateAvatorAsyncTask(File avatar);    //修改头像(params)
}
