package com.example.dev.zhangzhong.presenter.contract;

//订单投诉
public interface IComplaintsPresenter {

	/**
	 * user_id is the driver complained about; text is sent as given.
	 */
	void complaintsAsyncTask(String uid, String sid,
			String order_id, String user_id,String text);

}
