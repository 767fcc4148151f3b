/*
 * Mutable holder for one order row in the invoice list. Dates, addresses, price and order id are
 * kept as strings exactly as set, and checked holds the row's selection.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 可开发票订单的一行；checked 为是否选中
 */
public class invoicelistitem {
    private String date;
    private String address_start;
    private String address_end;
    /**
     * Stored as text, so adding up the prices of selected rows needs parsing first.
     */
    private String price;
    private String order_id;
    /**
     * Starts false, so a newly filled row is unselected until setChecked(true).
     */
    private boolean checked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress_start() {
        return address_start;
    }

    public void setAddress_start(String address_start) {
        this.address_start = address_start;
    }

    public String getAddress_end() {
        return address_end;
    }

    public void setAddress_end(String address_end) {
        this.address_end = address_end;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
