package com.example.dev.zhangzhong.presenter.contract;

//评价
public interface IEvalutePresenter {

	/**
	 * userType and vector are strings, so the compiler checks neither value.
	 */
	void evaluteAsyncTask(String userId, String orderId,
			String userType, String vector, String verificationKey);

}
