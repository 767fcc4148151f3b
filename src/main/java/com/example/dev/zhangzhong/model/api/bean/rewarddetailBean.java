/*
 * Mutable holder for a commission-detail reply: status fields plus a list of CommissionsBean rows,
 * each a nested static holder with a name, a price String and an int timestamp. There is no logic,
 * and the list comes back by reference from its getter.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 奖励明细 (share/commission-details): the commissions of one status (0 已到账, 1 待到账).
 */
public class rewarddetailBean {

    private String error_desc;
    private int succeed;
    private String time_usage;
    /**
     * Null until set, so callers must tell an absent list from an empty one themselves.
     */
    private List<CommissionsBean> commissions;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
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

    public List<CommissionsBean> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<CommissionsBean> commissions) {
        this.commissions = commissions;
    }

    public static class CommissionsBean {
        // the invited friend
        private String real_name;
        /**
         * A String, so any display formatting or arithmetic is left to the caller.
         */
        private String commission_price;
        // epoch seconds
        private int created_at;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }
}
