package com.example.dev.zhangzhong.presenter.contract;

//取消路线
public interface ICancelRoutePresenter {

	/**
	 * The trip's shunfengche_id comes first, then uid and sid, as in the pending-payment cancel call.
	 */
	void cancelrouteAsyncTask(String shunfengche_id, String uid,
			String sid);

}
