package com.example.dev.zhangzhong.presenter.contract;

//提现明细
public interface IWithDrawDetailPresenter {

	/**
	 * status, after uid and sid, picks which withdrawals are listed.
	 */
	void withdrawDetailAsyncTask(String uid, String sid,
			String status);

}
