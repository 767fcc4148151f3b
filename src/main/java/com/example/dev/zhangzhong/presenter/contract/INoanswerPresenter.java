package com.example.dev.zhangzhong.presenter.contract;

//暂无人应答
public interface INoanswerPresenter {

	/**
	 * Takes only order_id; no uid or sid is passed.
	 */
	void noanswerAsyncTask(String order_id);

}
