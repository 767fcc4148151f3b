package com.example.dev.zhangzhong.presenter.contract;

public interface IGetDriversDetailPresenter {

	/**
	 * Like the detail-and-order query, this takes only the verification key.
	 */
	void getdriversdetailAsyncTask(String verificationKey);
}
