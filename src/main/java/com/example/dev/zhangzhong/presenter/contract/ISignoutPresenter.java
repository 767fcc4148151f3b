package com.example.dev.zhangzhong.presenter.contract;

//退出/注销
public interface ISignoutPresenter {

	/**
	 * Needs only uid and sid.
	 */
	void signoutAsyncTask(String uid, String sid);

}
