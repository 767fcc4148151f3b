package com.example.dev.zhangzhong.presenter.contract;

//行程支付
public interface IStrokePayPresenter {

	/**
	 * Identified by uid and sid, and coupon_id is the chosen coupon's id as a string.
	 */
	void strokepayAsyncTask(String uid, String sid,
			String order_id, String pay_code, String coupon_id);

}
