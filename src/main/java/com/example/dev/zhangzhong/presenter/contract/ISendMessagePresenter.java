package com.example.dev.zhangzhong.presenter.contract;

//发送消息
public interface ISendMessagePresenter {

	/**
	 * receiverId comes before content, and swapping them still compiles.
	 */
	void sendMessageAsyncTask(String userId, String receiverId,
			String content, String verificationKey);

}
