package com.example.dev.zhangzhong.presenter.contract;

//未读消息数
public interface IGetUnReadMessageCountPresenter {

	/**
	 * Takes only the user id and key, with no message id or paging.
	 */
	void getunreadmessagecountAsyncTask(String userId, String verificationKey);

}
