/*
 * Holds succeed, error_desc, time_usage, an int price and a String pincheprice, each with a direct
 * getter and setter.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class getpriceBean {

    private String error_desc;
    /**
     * price is an int while pincheprice is a String, so combining them needs pincheprice parsed
     * first; setting one never changes the other.
     */
    private int price;
    private String pincheprice;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPincheprice() {
        return pincheprice;
    }

    public void setPincheprice(String pincheprice) {
        this.pincheprice = pincheprice;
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
