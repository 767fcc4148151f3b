package com.example.dev.zhangzhong.presenter.contract;

//我的邀请
public interface IMyInvitedPresenter {

	/**
	 * type comes before pageIndex here, the reverse of the system message call.
	 */
	void myinvitedAsyncTask(String userId, String type,
			String pageIndex, String verificationKey);

}
