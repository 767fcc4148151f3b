package com.example.dev.zhangzhong.presenter.contract;

//提现明细
public interface IWithDrawDetailPresenter {

	/**
	 * Same user, page and key order as the other paged lists.
	 */
	void withdrawDetailAsyncTask(String userId, String pageIndex,
			String verificationKey);

}
