package com.example.dev.zhangzhong.presenter.contract;

//提现到银行卡
public interface IWithDrawToCardPresenter {

	/**
	 * input1 and input2 follow type; all six are strings, so order matters.
	 */
	void withdrawtoCardAsyncTask(String userId, String amount,
			String type, String input1, String input2, String verificationKey);

}
