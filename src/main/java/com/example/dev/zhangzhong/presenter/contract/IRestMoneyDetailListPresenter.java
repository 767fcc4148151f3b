package com.example.dev.zhangzhong.presenter.contract;

//余额明细
public interface IRestMoneyDetailListPresenter {

	/**
	 * Takes only uid and sid, with no paging arguments.
	 */
	void restmoneydetaillistAsyncTask(String uid, String sid);

}
