package com.example.dev.zhangzhong.presenter.contract;

//我的进行中的路线
public interface IGetmynoewroutePresenter {

	/**
	 * Same arguments as the route list: uid, then sid, then is_driver.
	 */
	void getmynowrouteAsyncTask(String uid, String sid,
			String is_driver);

}
