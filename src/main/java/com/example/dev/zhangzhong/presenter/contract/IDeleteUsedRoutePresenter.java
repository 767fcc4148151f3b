package com.example.dev.zhangzhong.presenter.contract;

//删除常用路线
public interface IDeleteUsedRoutePresenter {

	/**
	 * id is passed separately from userId, so keep the two in order.
	 */
	void deleterouteAsyncTask(String userId, String id,
			String verificationKey);

}
