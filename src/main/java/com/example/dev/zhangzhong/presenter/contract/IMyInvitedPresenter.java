package com.example.dev.zhangzhong.presenter.contract;

//我的邀请
public interface IMyInvitedPresenter {

	/**
	 * is_grade comes before is_consumption, and both are strings.
	 */
	void myinvitedAsyncTask(String uid, String sid,
			String is_grade, String is_consumption);

}
