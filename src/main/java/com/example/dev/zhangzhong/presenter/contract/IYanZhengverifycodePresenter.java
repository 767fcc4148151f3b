package com.example.dev.zhangzhong.presenter.contract;

//验证验证码（重置密码/忘记密码）
public interface IYanZhengverifycodePresenter {

	/**
	 * Takes three verification key strings after phone, so keep them in order.
	 */
	void yanzhengverifycodeAsyncTask(String phone, String verificationKey,
			String verificationKey2, String verificationKey3);

}
