package com.example.dev.zhangzhong.presenter.contract;

//消息已读
public interface IReadMessagePresenter {

	/**
	 * message, the message's id, follows uid and sid.
	 */
	void readmessageAsyncTask(String uid, String sid,
			String message);

}
