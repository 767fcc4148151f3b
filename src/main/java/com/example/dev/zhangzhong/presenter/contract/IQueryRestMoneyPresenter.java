package com.example.dev.zhangzhong.presenter.contract;

//获取余额
public interface IQueryRestMoneyPresenter {

	/**
	 * Takes only the user id and key, with no paging arguments.
	 */
	void queryrestmoneyAsyncTask(String userId, String verificationKey);

}
