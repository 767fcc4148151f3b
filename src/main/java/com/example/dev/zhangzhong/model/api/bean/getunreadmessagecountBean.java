/*
 * Holds succeed, error_desc, time_usage, an unread count and a time value, each stored and
 * returned unchanged.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class getunreadmessagecountBean {

    private String error_desc;
    /**
     * unread is an int; an unset value reads as zero, the same as an explicit count of zero.
     */
    private int unread;
    /**
     * time is an int, while time_usage is a String, so the two cannot be combined without parsing
     * time_usage.
     */
    private int time;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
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
