package com.example.dev.zhangzhong.presenter.contract;

//获取余额
public interface IQueryRestMoneyPresenter {

	/**
	 * Takes only uid and sid, with no paging arguments.
	 */
	void queryrestmoneyAsyncTask(String uid, String sid);

}
