/*
 * Contract with one method of eleven Strings, including order_id and amount, which callers pass as
 * text.
 */
package com.example.dev.zhangzhong.presenter.contract;

//提交发票申请
public interface ISubmitInvoicePresenter {

	void submitinvoiceAsyncTask(String uid, String sid, String order_id, String title, String content, String amount, String addressee, String phone, String area, String email, String address);

}
