package com.example.dev.zhangzhong.presenter.contract;

//缴纳保证金
public interface IPayDepositPresenter {

	/**
	 * depositNum and payType are strings, and depositNum must come before payType.
	 */
	void paydepositAsyncTask(String driverId, String depositNum,
			String payType, String verificationKey);

}
