package com.example.dev.zhangzhong.presenter.contract;

//一键发车
public interface IConfirmGoPresenter {

	/**
	 * encryptInfo comes before verificationKey, and both are strings.
	 */
	void confirmgoAsyncTask(String userId, String routeId,
			String encryptInfo, String verificationKey);

}
