package com.example.dev.zhangzhong.presenter.contract;

//获取常用路线
public interface IGetUsedRoutePresenter {

	/**
	 * by_no (the page) and count follow service_type, and all are strings, so order matters.
	 */
	void getusedrouteAsyncTask(String uid, String sid,
			String service_type, String by_no, String count);

}
