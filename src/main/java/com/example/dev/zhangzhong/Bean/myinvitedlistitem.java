/*
 * Mutable holder for one invited-friend row: avator, consume, date, name and type, all kept as
 * strings with no parsing or checks.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 我邀请的好友的一行
 */
public class myinvitedlistitem {
    /**
     * Returned unchanged by getAvator and null until setAvator is called; any address building
     * happens elsewhere.
     */
    private String avator;
    private String consume;
    private String date;
    private String name;
    private String type;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
