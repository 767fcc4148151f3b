/*
 * Holds the profile response used by Face_to_Face_Activity. On success it reads the nickname from
 * user for the invitation line and appends the id to the invite link.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 面对面分享 (user/profile): the user's profile; its id makes the invitation link.
 */
public class faceshareBean {

    private String error_desc;
    /**
     * Face_to_Face_Activity reads the user only when this equals 1.
     */
    private int succeed;
    private String time_usage;
    private UserBean user;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        /**
         * The id is an int that string concatenation appends as decimal text, so id 42 gives
         * INVITE_URL + "42".
         */
        private int id;
        private String nickname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
