package com.example.dev.zhangzhong.presenter.contract;

//面对面分享
public interface IFacetoFacePresenter {

	/**
	 * Takes no route argument, only uid and sid.
	 */
	void faceshareAsyncTask(String uid, String sid);

}
