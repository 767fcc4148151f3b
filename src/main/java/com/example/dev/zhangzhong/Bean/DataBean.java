/*
 * Holds one item's date, start and end address and price as public strings; isCheck is not set by
 * the constructor and starts false.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 每一项的数据封装 bean
 */

public class DataBean {
    public String date;
    public String address_from;
    public String address_to;
    public String price;
    public boolean isCheck;

    public DataBean (String date, String address_from, String address_to, String price) {
        this.date = date;
        this.address_from = address_from;
        this.address_to = address_to;
        this.price = price;
    }
}
