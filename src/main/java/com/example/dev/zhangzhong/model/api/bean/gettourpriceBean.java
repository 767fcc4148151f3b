/*
 * Holds the reply for a trip's total price: price as a double beside the usual status fields.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 获取行程总价 (shunfengche/get-tour-price).
 */
public class gettourpriceBean {

    private String error_desc;
    /**
     * A double stores decimals approximately (0.1 + 0.2 gives 0.30000000000000004), so round for
     * display, e.g. String.format("%.2f", price). An unset price reads 0.0.
     */
    private double price;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
