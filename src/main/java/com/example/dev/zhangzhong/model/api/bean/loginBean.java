/*
 * Holds the sign-in reply: a session id string sid and a UserBean with id, nickname, gender, age,
 * phone number and avatar. Values are stored as given with no validation, and every nested object
 * is null until set.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 登录 (user/signin); also the reply of user/change-avatar.
 */
public class loginBean {

    private String error_desc;
    /**
     * sid is null until set, so callers that reuse it must check for null first.
     */
    private String sid;
    private UserBean user;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

        private int id;
        private String nickname;
        /**
         * gender and age are ints with no range checks; when left unset they read 0, which cannot
         * be told apart from a real 0.
         */
        private int gender;
        private int age;
        /**
         * Kept as text, which preserves leading zeros or a plus sign that an int would drop.
         */
        private String mobile_phone;
        /**
         * avatar is null until set, so getAvatar().getThumb() needs a null check on avatar first.
         */
        private AvatarBean avatar;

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

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        public static class AvatarBean {

            // full image URL
            private String thumb;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
