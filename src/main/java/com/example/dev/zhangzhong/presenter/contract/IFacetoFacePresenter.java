package com.example.dev.zhangzhong.presenter.contract;

//面对面分享选择路线
public interface IFacetoFacePresenter {

	/**
	 * Takes no route argument, only the user id and verification key.
	 */
	void faceshareAsyncTask(String userId, String verificationKey);

}
