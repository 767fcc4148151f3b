package com.example.dev.zhangzhong.presenter.contract;

//设置常用地址
public interface ISetUsedAddressPresenter {

	/**
	 * address, lon, lat and address_code follow uid and sid, so their order must match exactly.
	 */
	void setusedaddressAsyncTask(String uid, String sid, String address,
			String lon, String lat, String address_code);

}
