package com.example.dev.zhangzhong.presenter.contract;

//我的进行中订单
public interface IGetMyIngOrderPresenter {

	/**
	 * Takes no pageIndex, unlike the other order list query.
	 */
	void getmyingorderAsyncTask(String userId, String verificationKey);

}
