package com.example.dev.zhangzhong.presenter.contract;

//余额明细
public interface IRestMoneyDetailListPresenter {

	/**
	 * Takes no verificationKey, only userId and pageIndex.
	 */
	void restmoneydetaillistAsyncTask(String userId, String pageIndex);

}
