/*
 * Mutable holder for one coupon row, filled through setters; each field keeps its default (state
 * 0, strings null) until it is set.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 优惠券列表的一行：state 1 可用，其余已使用或已过期
 */
public class CoupleListItemBean {
    /**
     * Defaults to 0, which is not 1, so an unfilled row counts among the used or expired coupons.
     */
    private int state;
    private String name;
    private String value;
    private String date;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
