/*
 * Holds the invited-friends reply: a total count and a list of RecommendBean entries, each with an
 * avatar, a name, a commission amount, a creation time and a consume flag.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 我邀请的好友 (share/team-member).
 */
public class myinvitedBean {

    private String error_desc;
    /**
     * total is a separate field; nothing here keeps it equal to getRecommend().size(), so a page
     * showing both may see them differ.
     */
    private int total;
    private List<RecommendBean> recommend;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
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

    public static class RecommendBean {

        /**
         * avatar here is a plain string, unlike loginBean and getmyorderlistBean, where avatar is
         * an object holding thumb.
         */
        private String avatar;
        private String real_name;
        /**
         * Text amount. Add amounts with new BigDecimal(...), since parsing to double rounds binary
         * fractions.
         */
        private String commission_price;
        private String created_at;
        // 0 未消费, 1 已消费
        private int is_consume;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * An unset flag reads 0, the not-consumed value, so a missing flag shows as not consumed.
         */
        public int getIs_consume() {
            return is_consume;
        }

        public void setIs_consume(int is_consume) {
            this.is_consume = is_consume;
        }
    }
}
