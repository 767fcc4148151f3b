/*
 * Holds the reply that reports the current ride id. ShunfengcheBean wraps just that id, which
 * callers read as getShunfengche().getId() after a null check.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 当前行程id (shunfengche/get-current-shunfengcheid).
 */
public class getnowrouteidBean {

    private String error_desc;
    // null when there is no current trip
    private ShunfengcheBean shunfengche;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public ShunfengcheBean getShunfengche() {
        return shunfengche;
    }

    public void setShunfengche(ShunfengcheBean shunfengche) {
        this.shunfengche = shunfengche;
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

    public static class ShunfengcheBean {

        /**
         * An unset int id reads 0, so 0 cannot tell "no id given" apart from an id of zero; a null
         * shunfengche is what marks no current trip.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
