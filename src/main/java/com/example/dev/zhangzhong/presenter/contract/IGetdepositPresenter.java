package com.example.dev.zhangzhong.presenter.contract;

//获取保证金信息
public interface IGetdepositPresenter {

	/**
	 * Keyed by driverId alone, with no verificationKey argument.
	 */
	void getdepositAsyncTask(String driverId);

}
