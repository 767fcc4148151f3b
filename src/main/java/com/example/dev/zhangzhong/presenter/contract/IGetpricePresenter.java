package com.example.dev.zhangzhong.presenter.contract;

//获取价格基数
public interface IGetpricePresenter {

	/**
	 * distance is the only float parameter here, and service_type stays a string.
	 */
	void getpriceAsyncTask(float distance, String service_type,
			String num);

}
