/*
 * Contract with one method taking eleven String arguments; because all are Strings, swapped
 * arguments still compile.
 */
package com.example.dev.zhangzhong.presenter.contract;

//添加常用路线
public interface IAddUsedRoutePresenter {

	void addRouteAsyncTask(String uid, String sid, String origin, String service_type, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat, String start_time, String label);

}
