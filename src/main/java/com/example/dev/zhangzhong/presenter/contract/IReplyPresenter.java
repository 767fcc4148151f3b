package com.example.dev.zhangzhong.presenter.contract;

//回复消息
public interface IReplyPresenter {

	/**
	 * receviceId follows content; with six string parameters, order matters.
	 */
	void replyAsyncTask(String userId, String orderId, String messageId,
			String content,String receviceId, String verificationKey);

}
