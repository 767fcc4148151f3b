package com.example.dev.zhangzhong.presenter.contract;

//未读消息数
public interface IGetUnReadMessageCountPresenter {

	/**
	 * Takes only uid and sid, with no message id or paging.
	 */
	void getunreadmessagecountAsyncTask(String uid, String sid);

}
