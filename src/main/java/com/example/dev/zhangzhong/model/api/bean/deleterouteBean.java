/*
 * Holds a succeed integer and an error_desc string with plain accessors, which default to zero and
 * null until they are set.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class deleterouteBean {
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
