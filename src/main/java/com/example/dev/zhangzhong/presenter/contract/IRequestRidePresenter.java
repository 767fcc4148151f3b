package com.example.dev.zhangzhong.presenter.contract;

//申请搭车/代叫搭车
public interface IRequestRidePresenter {

	/**
	 * isGo is a String, not a boolean, among five other strings.
	 */
	void requestRideAsyncTask(String passengerId, String routeId,
			String startPoint, String endPoint, String isGo, String verificationKey);

}
