package com.example.dev.zhangzhong.presenter.contract;

//获取价格基数
public interface IGetpricePresenter {

	/**
	 * distance is the only float parameter here, and carLevel stays a string.
	 */
	void getpriceAsyncTask(float distance, String carLevel,
			String verificationKey);

}
