/*
 * Contract with one method of eleven Strings and no uid or sid; count, by_no and sort are passed
 * as text too.
 */
package com.example.dev.zhangzhong.presenter.contract;

//搜索行程
public interface ISearchRoutePresenter {

	void searchrouteAsyncTask(String is_driver, String service_type, String origin, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat, String count, String by_no, String sort);

}
