/*
 * Contract with one method of fourteen Strings; here destination_lat comes before destination, so
 * callers must follow this exact order.
 */
package com.example.dev.zhangzhong.presenter.contract;

//发布城际车行程
public interface ICityCarPresenter {

	void citycarAsyncTask(String uid, String sid, String origin, String origin_lon, String origin_lat, String destination_lat, String destination, String destination_lon, String service_type, String seat_num, String start_time, String reference_price, String offer_duration, String offer_distance);

}
