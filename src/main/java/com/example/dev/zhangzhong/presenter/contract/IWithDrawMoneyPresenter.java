/*
 * Declares one method taking userId, amount and verificationKey, all strings, with no sid
 * argument.
 */
package com.example.dev.zhangzhong.presenter.contract;

//提现
public interface IWithDrawMoneyPresenter {

	void withdrawMoneyAsyncTask(String userId, String amount,
			String verificationKey);

}
