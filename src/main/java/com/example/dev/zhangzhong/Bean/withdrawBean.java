/*
 * Mutable holder for one withdrawal row; date, reduce and price are plain strings returned exactly
 * as set and null until set.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 提现记录的一行
 */
public class withdrawBean {
    private String date;
    private String reduce;
    private String price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
