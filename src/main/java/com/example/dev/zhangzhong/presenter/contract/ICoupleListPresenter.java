package com.example.dev.zhangzhong.presenter.contract;

//优惠券列表
public interface ICoupleListPresenter {

	/**
	 * Needs only uid and sid, with no paging argument.
	 */
	void couplelistAsyncTask(String uid, String sid);

}
