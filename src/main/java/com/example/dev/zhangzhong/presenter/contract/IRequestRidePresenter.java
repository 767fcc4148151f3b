package com.example.dev.zhangzhong.presenter.contract;

//申请搭车/代叫搭车
public interface IRequestRidePresenter {

	/**
	 * is_driver is a String, not a boolean, among five other strings.
	 */
	void requestRideAsyncTask(String uid, String sid,
			String shunfengche_id, String is_driver, String service_type, String drivershunfengche_id);

}
