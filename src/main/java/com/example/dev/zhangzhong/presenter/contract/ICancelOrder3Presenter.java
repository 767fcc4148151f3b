/*
 * Declares one method whose order_id comes last, after uid and sid.
 */
package com.example.dev.zhangzhong.presenter.contract;

//同行取消订单
public interface ICancelOrder3Presenter {

	void cancelorder3AsyncTask(String uid, String sid,
			String order_id);

}
