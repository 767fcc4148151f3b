package com.example.dev.zhangzhong.presenter.contract;

//更换手机号（修改绑定手机）
public interface IChangePhonePresenter {

	/**
	 * Both the old and new phone numbers are passed as strings.
	 */
	void changephoneAsyncTask(String userId, String oldPhone, String newPhone,
			String verificationKey);

}
