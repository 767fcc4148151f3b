package com.example.dev.zhangzhong.presenter.contract;

//编辑资料
public interface IEditInformationPresenter {

	/**
	 * only and value are passed as a pair before encryptInfo.
	 */
	void editinformationAsyncTask(String userId, String only,
			String value, String encryptInfo, String verificationKey);

}
