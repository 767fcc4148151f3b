package com.example.dev.zhangzhong.presenter.contract;

//发票列表
public interface IInvoiceListPresenter {

	/**
	 * Takes the orders' service_type after uid and sid.
	 */
	void invoicelistAsyncTask(String uid, String sid,
			String service_type);

}
