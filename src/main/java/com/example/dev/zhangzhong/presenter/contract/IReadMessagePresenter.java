package com.example.dev.zhangzhong.presenter.contract;

//消息已读
public interface IReadMessagePresenter {

	/**
	 * messageId sits between userId and verificationKey.
	 */
	void readmessageAsyncTask(String userId, String messageId,
			String verificationKey);

}
