/*
 * Uses the same two-field shape, a succeed integer and an error_desc string, and stores and
 * returns each value as given.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class cancelrouteBean {
    int succeed;
    String error_desc;

    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }
}
