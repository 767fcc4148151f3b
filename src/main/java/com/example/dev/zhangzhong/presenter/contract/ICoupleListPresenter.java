package com.example.dev.zhangzhong.presenter.contract;

//优惠券列表
public interface ICoupleListPresenter {

	/**
	 * Needs only the user id and verification key, with no paging argument.
	 */
	void couplelistAsyncTask(String userId, String verificationKey);

}
