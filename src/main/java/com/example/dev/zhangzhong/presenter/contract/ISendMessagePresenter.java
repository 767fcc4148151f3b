package com.example.dev.zhangzhong.presenter.contract;

//按用户发送验证码
public interface ISendMessagePresenter {

	/**
	 * verify_type comes before mobile_phone, and swapping them still compiles.
	 */
	void sendMessageAsyncTask(String uid, String sid,
			String verify_type, String mobile_phone);

}
