package com.example.dev.zhangzhong.presenter.contract;

//获取我的订单列表
public interface IGetMyOrderListViewPresenter {

	/**
	 * by_no (the page) comes after count, and both are passed as strings.
	 */
	void getorderlistAsyncTask(String uid, String sid, String count,
			String by_no);

}
