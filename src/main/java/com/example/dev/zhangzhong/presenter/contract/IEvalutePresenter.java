package com.example.dev.zhangzhong.presenter.contract;

//评价
public interface IEvalutePresenter {

	/**
	 * rank and content are strings, so the compiler checks neither value.
	 */
	void evaluteAsyncTask(String order_id, String rank,
			String content, String uid, String sid);

}
