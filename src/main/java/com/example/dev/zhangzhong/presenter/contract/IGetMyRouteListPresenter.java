package com.example.dev.zhangzhong.presenter.contract;

//我的路线列表
public interface IGetMyRouteListPresenter {

	/**
	 * is_driver is text, passed after uid and sid.
	 */
	void getmyroutelistAsyncTask(String uid, String sid,
			String is_driver);

}
