package com.example.dev.zhangzhong.presenter.contract;

//获取评价
public interface IGetEvalutePresenter {

	/**
	 * pageIndex is a String, not an int, so callers must format it.
	 */
	void getevaluteAsyncTask(String userId, String pageIndex,
			String verificationKey);

}
