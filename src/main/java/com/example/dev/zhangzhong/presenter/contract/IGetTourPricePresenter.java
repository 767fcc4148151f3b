package com.example.dev.zhangzhong.presenter.contract;

public interface IGetTourPricePresenter {

	/**
	 * Only the verification key is passed, with no route or city.
	 */
	void gettourpriceAsyncTask(String verificationKey);
}
