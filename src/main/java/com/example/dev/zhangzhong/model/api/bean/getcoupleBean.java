/*
 * Holds succeed, error_desc, time_usage, a coupon_id and a value, each exposed through a direct
 * getter and setter with no validation.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class getcoupleBean {

    private String error_desc;
    private int coupon_id;
    /**
     * value is an int with no range check; an unset value reads as zero, which cannot be told
     * apart from an explicit zero.
     */
    private int value;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }
}
