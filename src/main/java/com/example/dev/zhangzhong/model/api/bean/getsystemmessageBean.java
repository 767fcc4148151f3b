/*
 * Holds the system message list reply: a list of MessagesBean rows, each with ids, a type, text, a
 * link, a creation time and a read flag. The list is stored and returned by reference, so changes
 * made through getMessages are seen by every holder of the bean.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 系统消息列表 (message/all).
 */
public class getsystemmessageBean {

    private String error_desc;
    private List<MessagesBean> messages;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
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

    public static class MessagesBean {

        private int id;
        private int user_id;
        /**
         * type is a raw int with no named values or checks in this class.
         */
        private int type;
        private String content;
        private String url;
        /**
         * If created_at is converted to milliseconds, multiply as a long (created_at * 1000L),
         * because int arithmetic overflows for any value above 2147483.
         */
        private int created_at;
        // 0 = unread
        private int is_readed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        /**
         * An unset int is 0, so a message whose read flag was never filled reads as unread.
         */
        public int getIs_readed() {
            return is_readed;
        }

        public void setIs_readed(int is_readed) {
            this.is_readed = is_readed;
        }
    }
}
