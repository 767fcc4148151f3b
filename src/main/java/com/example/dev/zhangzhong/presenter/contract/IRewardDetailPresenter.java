package com.example.dev.zhangzhong.presenter.contract;

//奖励明细
public interface IRewardDetailPresenter {

	/**
	 * Keyed by uid and sid, with status passed as a string.
	 */
	void rewardDetailAsyncTask(String uid, String sid,
			String status);

}
