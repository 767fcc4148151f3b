package com.example.dev.zhangzhong.presenter.contract;

//获取常用路线
public interface IGetUsedRoutePresenter {

	/**
	 * startPoint and endPoint follow pageIndex, and all are strings, so order matters.
	 */
	void getusedrouteAsyncTask(String userId, String pageIndex,
			String startPoint, String endPoint, String verificationKey);

}
