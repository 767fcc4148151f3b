package com.example.dev.zhangzhong.presenter.contract;

public interface IGetDriversDetailPresenter {

	/**
	 * Like the detail-and-order query, this takes only the order, here its order_id.
	 */
	void getdriversdetailAsyncTask(String order_id);
}
