package com.example.dev.zhangzhong.presenter.contract;

//我的进行中的路线
public interface IGetmynoewroutePresenter {

	/**
	 * Paged like the route list: user, then pageIndex, then key.
	 */
	void getmynowrouteAsyncTask(String userId, String pageIndex,
			String verificationKey);

}
