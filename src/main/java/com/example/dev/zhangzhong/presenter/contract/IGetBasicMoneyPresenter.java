package com.example.dev.zhangzhong.presenter.contract;

//旅客查询基础价格
public interface IGetBasicMoneyPresenter {

	/**
	 * Takes only uid and sid.
	 */
	void getbasicMoneyAsyncTask(String uid, String sid);

}
