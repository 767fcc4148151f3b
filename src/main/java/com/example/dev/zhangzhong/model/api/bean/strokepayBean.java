/*
 * Mutable holder for the fare-payment reply: status fields plus a charge String, all with plain
 * getters and setters and no logic.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 支付车费 (shunfengche/stroke-pay).
 */
public class strokepayBean {

    private String error_desc;
    // Ping++ charge JSON, or null
    private String charge;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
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
