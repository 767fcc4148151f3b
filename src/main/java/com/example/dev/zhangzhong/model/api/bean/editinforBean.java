/*
 * Holds the profile-change response: the status fields plus a nested UserBean with the nickname,
 * gender and age.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 修改个人资料 (user/change-profile).
 */
public class editinforBean {

    private String error_desc;
    /**
     * The nested user is null until set, so read it only after checking the status.
     */
    private UserBean user;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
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

    public static class UserBean {

        private String nickname;
        // 1 男, 0 女
        private int gender;
        /**
         * Age is a plain int, so a missing value reads 0.
         */
        private int age;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
