package com.example.dev.zhangzhong.presenter.contract;

//缴纳保证金
public interface IPayDepositPresenter {

	/**
	 * order_id and pay_code are strings, and order_id must come before pay_code.
	 */
	void paydepositAsyncTask(String uid, String sid,
			String order_id, String pay_code);

}
