/*
 * Mutable holder for a balance-detail reply: the outer class carries the status fields and a list
 * of DetailBean rows, and each row is a nested static holder of four Strings. No member has logic,
 * and getters hand back the stored reference as is, so changes made to the returned list show up
 * in the bean.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 余额明细 (shunfengche/touch-balance).
 */
public class restmoneydetaillistBean {

    private String error_desc;
    /**
     * Null until set, so code that iterates it needs a null check, and a missing list and an empty
     * one are different states.
     */
    private List<DetailBean> detail;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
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

    public static class DetailBean {

        // already formatted, shown as is
        private String created_at;
        private String current_balance;
        private String note;
        /**
         * Kept as a String like current_balance, so no numeric parsing or rounding happens in this
         * class.
         */
        private String change;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }
    }
}
