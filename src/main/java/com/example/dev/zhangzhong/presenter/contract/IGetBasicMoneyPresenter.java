package com.example.dev.zhangzhong.presenter.contract;

//推荐奖励基本信息
public interface IGetBasicMoneyPresenter {

	/**
	 * Takes only uid and sid.
	 */
	void getbasicMoneyAsyncTask(String uid, String sid);

}
