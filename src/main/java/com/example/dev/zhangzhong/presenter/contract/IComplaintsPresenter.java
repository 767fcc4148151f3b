package com.example.dev.zhangzhong.presenter.contract;

//订单投诉
public interface IComplaintsPresenter {

	/**
	 * money is passed as a String, not as a numeric type.
	 */
	void complaintsAsyncTask(String userId, String oldPassword,
			String newPassword, String money,String verificationKey);

}
