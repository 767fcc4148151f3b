/*
 * Holds an account summary: succeed, error_desc and time_usage, a user_id, commission and withdraw
 * and freeze amounts, and a list of RecommendBean entries. Each private field has one getter and
 * one setter that pass the value through unchanged. The list reference is stored as given rather
 * than copied, and each entry carries its own name, flags, date and commission. Nothing is
 * totalled or checked here, so any sum across recommend must be built by the caller.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

public class getbasicmoneyBean {

    private String error_desc;
    private int user_id;
    /**
     * commission_price_amount is an int while commission_price, withdraw_amount and freeze_price
     * are Strings. The fields are independent, so none is computed from another.
     */
    private int commission_price_amount;
    private String commission_price;
    private String withdraw_amount;
    private String freeze_price;
    private int succeed;
    private String time_usage;
    /**
     * The list stays null until setRecommend is called. getRecommend returns the same list object,
     * so changes made through it are seen by every holder of this record.
     */
    private List<RecommendBean> recommend;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCommission_price_amount() {
        return commission_price_amount;
    }

    public void setCommission_price_amount(int commission_price_amount) {
        this.commission_price_amount = commission_price_amount;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(String commission_price) {
        this.commission_price = commission_price;
    }

    public String getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public String getFreeze_price() {
        return freeze_price;
    }

    public void setFreeze_price(String freeze_price) {
        this.freeze_price = freeze_price;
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

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * A static nested type for one recommend entry; its commission_price is a separate field from
     * the outer commission_price.
     */
    public static class RecommendBean {

        private String commission_price;
        /**
         * created_at is a String in this entry type, so ordering entries by date needs parsing
         * rather than an int comparison.
         */
        private String created_at;
        /**
         * is_consume and is_sigin are ints kept exactly as set, with no range check; unset values
         * read as zero.
         */
        private int is_consume;
        private int is_sigin;
        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getIs_sigin() {
            return is_sigin;
        }

        public void setIs_sigin(int is_sigin) {
            this.is_sigin = is_sigin;
        }

        public int getIs_consume() {
            return is_consume;
        }

        public void setIs_consume(int is_consume) {
            this.is_consume = is_consume;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }
    }
}
