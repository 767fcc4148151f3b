package com.example.dev.zhangzhong.presenter.contract;

//系统消息
public interface IGetSystemMessageListPresenter {

	/**
	 * type follows pageIndex, and swapping these two strings still compiles.
	 */
	void getmessageAsyncTask(String userId, String pageIndex, String type,
			String verificationKey);

}
