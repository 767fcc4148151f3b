package com.example.dev.zhangzhong.presenter.contract;

//我的路线列表
public interface IGetMyRouteListPresenter {

	/**
	 * pageIndex is text, passed the same way as in the other paged lists.
	 */
	void getmyroutelistAsyncTask(String userId, String pageIndex,
			String verificationKey);

}
