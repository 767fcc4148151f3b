package com.example.dev.zhangzhong.presenter.contract;

//打赏记录
public interface IRewardDetailPresenter {

	/**
	 * Keyed by passengerId, with pageIndex passed as a string.
	 */
	void rewardDetailAsyncTask(String passengerId, String pageIndex,
			String verificationKey);

}
