/*
 * Contract with one method of seventeen arguments, all Strings except offer_duration, an int; the
 * Strings are matched by position only, so their order matters.
 */
package com.example.dev.zhangzhong.presenter.contract;

//发布顺风车行程
public interface IPublishShunfengchePresenter {

	void publishAsyncTask(String uid, String sid, String origin, String origin_lon, String origin_lat, String destination, String destination_lon, String destination_lat, String seat_num, String start_time, String price, String is_driver, String offer_distance, int offer_duration, String service_type, String reference_price, String driving_years);

}
