package com.example.dev.zhangzhong.presenter.contract;

//提现到银行卡
public interface IWithDrawToCardPresenter {

	/**
	 * account and account_type follow usertype; all six are strings, so order matters.
	 */
	void withdrawtoCardAsyncTask(String uid, String sid,
			String amount, String usertype, String account, String account_type);

}
