package com.example.dev.zhangzhong.presenter.contract;

//回复乘车请求
public interface IReplyPresenter {

	/**
	 * uid and sid come last; with six string parameters, order matters.
	 */
	void replyAsyncTask(String is_driver, String order_sn, String service_type,
			String response_code,String uid, String sid);

}
