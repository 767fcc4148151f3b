package com.example.dev.zhangzhong.presenter.contract;

//验证验证码（重置密码/忘记密码）
public interface IYanZhengverifycodePresenter {

	/**
	 * verify_type comes before verify_code after uid and sid, so keep them in order.
	 */
	void yanzhengverifycodeAsyncTask(String uid, String sid,
			String verify_type, String verify_code);

}
