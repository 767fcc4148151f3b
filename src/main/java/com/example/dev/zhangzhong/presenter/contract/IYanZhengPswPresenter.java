package com.example.dev.zhangzhong.presenter.contract;

//验证密码(修改资料/在线支付/绑定支付宝)
public interface IYanZhengPswPresenter {

	/**
	 * password comes between userId and verificationKey.
	 */
	void yanzhengpswAsyncTask(String userId, String password,
			String verificationKey);

}
