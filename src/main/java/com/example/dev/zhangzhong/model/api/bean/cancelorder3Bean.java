/*
 * Holds an integer succeed value and an error_desc string; the setters assign directly, and the
 * getters return the stored value, which defaults to zero and null.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class cancelorder3Bean {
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
