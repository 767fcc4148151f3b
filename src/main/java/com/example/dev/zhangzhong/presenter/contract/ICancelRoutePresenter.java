package com.example.dev.zhangzhong.presenter.contract;

//取消路线
public interface ICancelRoutePresenter {

	/**
	 * Same argument order as the other cancel calls: user, order, key.
	 */
	void cancelrouteAsyncTask(String userId, String orderId,
			String verificationKey);

}
