/*
 * Mutable holder for the ride-request reply: four private fields with plain getters and setters
 * and no logic, two of them ints and two Strings.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 请求搭乘 (shunfengche/riding-request): the new order's id.
 */
public class requestRideBean {

    private String error_desc;
    /**
     * Stays 0 until set, so a reply that never fills it reads as id 0 rather than null.
     */
    private int order_id;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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
