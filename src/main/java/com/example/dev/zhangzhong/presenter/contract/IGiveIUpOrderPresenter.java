package com.example.dev.zhangzhong.presenter.contract;

//放弃订单
public interface IGiveIUpOrderPresenter {

	/**
	 * Same uid, sid and order_id order as the in-trip cancel call.
	 */
	void giveuporderAsyncTask(String uid, String sid,
			String order_id);

}
