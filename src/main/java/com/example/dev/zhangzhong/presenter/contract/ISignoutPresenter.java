package com.example.dev.zhangzhong.presenter.contract;

//退出/注销
public interface ISignoutPresenter {

	/**
	 * Needs only the user id and verification key.
	 */
	void signoutAsyncTask(String userId, String verificationKey);

}
