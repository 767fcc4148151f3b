package com.example.dev.zhangzhong.presenter.contract;

//验证密码(修改资料/在线支付/绑定支付宝)
public interface IYanZhengPswPresenter {

	/**
	 * password follows uid and sid.
	 */
	void yanzhengpswAsyncTask(String uid, String sid,
			String password);

}
