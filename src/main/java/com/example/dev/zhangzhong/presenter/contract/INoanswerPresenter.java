package com.example.dev.zhangzhong.presenter.contract;

//暂无人应答
public interface INoanswerPresenter {

	/**
	 * Takes only userId, and no verificationKey is passed.
	 */
	void noanswerAsyncTask(String userId);

}
