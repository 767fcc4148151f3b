/*
 * Declares one method taking uid and sid, then the old and new passwords, all as strings, so their
 * order matters.
 */
package com.example.dev.zhangzhong.presenter.contract;

//修改登录密码
public interface IChangePswPresenter {

	void changepswAsyncTask(String uid, String sid,
			String old_password, String new_password);

}
