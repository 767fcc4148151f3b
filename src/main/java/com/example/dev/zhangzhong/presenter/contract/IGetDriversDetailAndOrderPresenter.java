package com.example.dev.zhangzhong.presenter.contract;

public interface IGetDriversDetailAndOrderPresenter {

	/**
	 * Takes no user id; only the verification key is passed.
	 */
	void getDriversDetailAndOrderAsyncTask(String verificationKey);
}
