/*
 * Mutable holder for a withdrawal-list reply: status fields and a list of WithdrawsBean rows, each
 * a nested static holder with an int timestamp and two amount Strings. No member has logic, and
 * getters return the stored references directly.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 提现明细 (withdraw/list).
 */
public class withdrawdetailBean {

    private String error_desc;
    /**
     * Null until set, so callers must handle null separately from an empty list.
     */
    private List<WithdrawsBean> withdraws;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<WithdrawsBean> getWithdraws() {
        return withdraws;
    }

    public void setWithdraws(List<WithdrawsBean> withdraws) {
        this.withdraws = withdraws;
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

    public static class WithdrawsBean {

        // epoch seconds
        private int created_at;
        /**
         * Amounts stay Strings here; any arithmetic needs parsing by the caller.
         */
        private String amount;
        private String current_balance;

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }
    }
}
