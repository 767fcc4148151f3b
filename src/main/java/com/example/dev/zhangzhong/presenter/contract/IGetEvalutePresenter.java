package com.example.dev.zhangzhong.presenter.contract;

//获取评价
public interface IGetEvalutePresenter {

	/**
	 * order_id, the evaluated order, follows uid and sid.
	 */
	void getevaluteAsyncTask(String uid, String sid,
			String order_id);

}
