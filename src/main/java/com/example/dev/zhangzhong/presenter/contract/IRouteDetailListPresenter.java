package com.example.dev.zhangzhong.presenter.contract;

//路线详情列表（结果）
public interface IRouteDetailListPresenter {

	/**
	 * routeId comes before userId here, unlike most calls in this package.
	 */
	void routedetaillistAsyncTask(String routeId, String userId,
			String pageIndex, String start, String end, String verificationKey);

}
