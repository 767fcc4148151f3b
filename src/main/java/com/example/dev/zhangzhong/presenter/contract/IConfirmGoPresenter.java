package com.example.dev.zhangzhong.presenter.contract;

//确认上车
public interface IConfirmGoPresenter {

	/**
	 * shunfengche_id comes before order_id, and both are strings.
	 */
	void confirmgoAsyncTask(String uid, String sid,
			String shunfengche_id, String order_id);

}
