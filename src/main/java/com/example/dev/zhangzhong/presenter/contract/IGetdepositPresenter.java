package com.example.dev.zhangzhong.presenter.contract;

//获取保证金信息
public interface IGetdepositPresenter {

	/**
	 * Keyed by order_id alone, with no uid or sid argument.
	 */
	void getdepositAsyncTask(String order_id);

}
