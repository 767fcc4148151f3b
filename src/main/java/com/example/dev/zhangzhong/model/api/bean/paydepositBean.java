/*
 * Holds succeed, error_desc, time_usage and a charge string, each with a getter and setter that
 * assign or return it unchanged.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class paydepositBean {

    private String error_desc;
    /**
     * charge is kept as a String and returned as set; nothing here parses, checks or changes it.
     */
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
