package com.example.dev.zhangzhong.presenter.contract;

//打赏记录
public interface IRewardDetailPresenter {

	/**
	 * Keyed by uid and sid, with status passed as a string.
	 */
	void rewardDetailAsyncTask(String uid, String sid,
			String status);

}
