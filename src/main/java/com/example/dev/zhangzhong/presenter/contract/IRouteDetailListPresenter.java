package com.example.dev.zhangzhong.presenter.contract;

//路线详情列表（结果）
public interface IRouteDetailListPresenter {

	/**
	 * Takes no uid or sid, unlike most calls in this package; stroke_id comes last.
	 */
	void routedetaillistAsyncTask(String is_driver, String count,
			String by_no, String service_type, String sort, String stroke_id);

}
