package com.example.dev.zhangzhong.presenter.contract;

//放弃订单
public interface IGiveIUpOrderPresenter {

	/**
	 * Same userId, orderId and key order as the cancel calls.
	 */
	void giveuporderAsyncTask(String userId, String orderId,
			String verificationKey);

}
