package com.example.dev.zhangzhong.presenter.contract;

//行程支付
public interface IStrokePayPresenter {

	/**
	 * Identified by phone, not userId, and payMoney is a string amount.
	 */
	void strokepayAsyncTask(String phone, String orderId,
			String payMoney, String payType, String verificationKey);

}
