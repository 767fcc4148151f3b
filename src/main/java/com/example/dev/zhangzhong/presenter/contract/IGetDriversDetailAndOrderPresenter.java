package com.example.dev.zhangzhong.presenter.contract;

public interface IGetDriversDetailAndOrderPresenter {

	/**
	 * Takes no user id; only the order's order_sn is passed.
	 */
	void getDriversDetailAndOrderAsyncTask(String order_sn);
}
