package com.example.dev.zhangzhong.presenter.contract;

//设置常用地址
public interface ISetUsedAddressPresenter {

	/**
	 * Five address strings come before the key, so their order must match exactly.
	 */
	void setusedaddressAsyncTask(String userId, String address, String city,
			String district, String name, String verificationKey);

}
