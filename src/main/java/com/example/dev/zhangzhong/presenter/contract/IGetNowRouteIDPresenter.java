package com.example.dev.zhangzhong.presenter.contract;

//获取当前路线和进行中的车票id
public interface IGetNowRouteIDPresenter {

	/**
	 * Needs only uid and sid.
	 */
	void getnowrouteidAsyncTask(String uid, String sid);

}
