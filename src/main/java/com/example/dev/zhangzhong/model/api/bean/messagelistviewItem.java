/*
 * Holds one message row in display form: the same fields as getsystemmessageBean.MessagesBean, but
 * with id, user_id, type and created_at kept as strings.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * One row of the system message list.
 */
public class messagelistviewItem {

    private String id;
    private String user_id;
    private String type;
    private String content;
    private String url;
    /**
     * Filling this from a MessagesBean needs each int turned to text, e.g. String.valueOf(42)
     * gives "42". is_readed stays an int, so its 0-means-unread meaning carries over unchanged.
     */
    private String created_at;
    private int is_readed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getIs_readed() {
        return is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }
}
