package com.example.dev.zhangzhong.presenter.contract;

//删除常用路线
public interface IDeleteUsedRoutePresenter {

	/**
	 * route_id follows uid and sid, so keep them in order.
	 */
	void deleterouteAsyncTask(String uid, String sid,
			String route_id);

}
