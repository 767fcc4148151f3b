/*
 * Holds the coupon list response: the status fields plus my_coupons. Each MyCouponsBean carries a
 * state, a name, an integer value and an expiry time.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 优惠券列表 (coupon/list).
 */
public class couplelistBean {

    private String error_desc;
    /**
     * The list is only as set by the parser or setter, so it stays null if the response lacks
     * my_coupons.
     */
    private List<MyCouponsBean> my_coupons;
    /**
     * A primitive int, so a missing flag reads 0.
     */
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<MyCouponsBean> getMy_coupons() {
        return my_coupons;
    }

    public void setMy_coupons(List<MyCouponsBean> my_coupons) {
        this.my_coupons = my_coupons;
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

    public static class MyCouponsBean {

        // 1 = usable
        private int state;
        private String name;
        /**
         * The coupon value is a whole number; any fractional amount would be cut off during
         * parsing.
         */
        private int value;
        // epoch seconds
        private int end_time;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }
    }
}
