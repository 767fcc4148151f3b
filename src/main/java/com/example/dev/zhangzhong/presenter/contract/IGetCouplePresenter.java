/*
 * Declares one method whose price is passed as a string after uid and sid.
 */
package com.example.dev.zhangzhong.presenter.contract;

//旅客查询优惠券
public interface IGetCouplePresenter {

	void getcoupleAsyncTask(String uid, String sid,
			String price);

}
