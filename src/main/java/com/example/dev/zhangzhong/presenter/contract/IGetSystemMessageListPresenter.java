package com.example.dev.zhangzhong.presenter.contract;

//系统消息
public interface IGetSystemMessageListPresenter {

	/**
	 * count follows by_no (the page), and swapping these two strings still compiles.
	 */
	void getmessageAsyncTask(String uid, String sid, String by_no,
			String count);

}
