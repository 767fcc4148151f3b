package com.example.dev.zhangzhong.presenter.contract;

//发票列表
public interface IInvoiceListPresenter {

	/**
	 * Takes driverId rather than userId as the first argument.
	 */
	void invoicelistAsyncTask(String driverId, String pageIndex,
			String verificationKey);

}
