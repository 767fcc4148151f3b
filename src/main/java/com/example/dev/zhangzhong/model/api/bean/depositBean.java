/*
 * Holds succeed, error_desc, time_usage and reserve_price as private fields, each with a getter
 * and setter that assign or return the value directly.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class depositBean {

    private String error_desc;
    /**
     * reserve_price is a String, so any sum or comparison on the amount needs parsing first; it
     * stays null until set.
     */
    private String reserve_price;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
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
