package com.example.dev.zhangzhong.presenter.contract;

//编辑资料
public interface IEditInformationPresenter {

	/**
	 * nickname and age are passed before gender.
	 */
	void editinformationAsyncTask(String uid, String sid,
			String nickname, String age, String gender);

}
