package com.example.dev.zhangzhong.presenter.contract;

//获取我的订单列表
public interface IGetMyOrderListViewPresenter {

	/**
	 * status comes after pageIndex, and both are passed as strings.
	 */
	void getorderlistAsyncTask(String userId, String pageIndex, String status,
			String verificationKey);

}
