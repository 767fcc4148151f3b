/*
 * Declares one method, which takes order_id first and then uid and sid.
 */
package com.example.dev.zhangzhong.presenter.contract;

//取消待支付订单
public interface ICancelNeedPayPresenter {

	void cancelneedpayAsyncTask(String order_id, String uid,
			String sid);

}
