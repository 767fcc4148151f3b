package com.example.dev.zhangzhong.presenter.contract;

//旅客查询基础价格
public interface IGetBasicMoneyPresenter {

	/**
	 * Unlike most calls here, this takes no verificationKey, only two cities.
	 */
	void getbasicMoneyAsyncTask(String startCity, String endCity);

}
