package com.example.dev.zhangzhong.presenter.contract;

//获取常用地址
public interface IGetUsedAddressPresenter {

	/**
	 * Same user, page and key order as the other paged list calls.
	 */
	void getusedaddressAsyncTask(String userId, String pageIndex,
			String verificationKey);

}
