package com.example.dev.zhangzhong.presenter.contract;

//获取常用地址
public interface IGetUsedAddressPresenter {

	/**
	 * address_code, after uid and sid, picks the address: "0" home, "1" company.
	 */
	void getusedaddressAsyncTask(String uid, String sid,
			String address_code);

}
