package com.example.dev.zhangzhong.presenter.contract;

public interface IGetTourPricePresenter {

	/**
	 * Only the order_id is passed, with no route or city.
	 */
	void gettourpriceAsyncTask(String order_id);
}
