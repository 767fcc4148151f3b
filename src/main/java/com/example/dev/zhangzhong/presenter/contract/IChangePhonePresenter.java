package com.example.dev.zhangzhong.presenter.contract;

//更换手机号（修改绑定手机）
public interface IChangePhonePresenter {

	/**
	 * The new phone number and its verification code are passed as strings.
	 */
	void changephoneAsyncTask(String uid, String sid, String new_mobile_phone,
			String verify_code);

}
