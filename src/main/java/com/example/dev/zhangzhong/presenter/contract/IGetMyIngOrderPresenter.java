package com.example.dev.zhangzhong.presenter.contract;

//我的进行中订单
public interface IGetMyIngOrderPresenter {

	/**
	 * Takes no page (by_no), unlike the other order list query.
	 */
	void getmyingorderAsyncTask(String uid, String sid);

}
