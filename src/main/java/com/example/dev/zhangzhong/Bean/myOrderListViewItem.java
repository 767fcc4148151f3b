/*
 * Mutable holder for one row of the user's order list, filled through setters. Only date, type,
 * the two addresses, status, order id and deposit state have getters. The coordinates, price,
 * thumb, name, phone number, car number and pinche_id have setters only, so nothing can read them
 * back from this class.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 我的订单列表的一行（status 是显示的状态文字，点击按它打开页面）
 */
public class myOrderListViewItem {
    private String date;
    private String type;
    private String start_Address;
    private String end_Address;
    /**
     * Coordinates are kept as the strings passed in, with no parsing or range check.
     */
    private String start_lat;
    private String start_lon;
    private String end_lat;
    private String end_lon;
    /**
     * Holds display text rather than a code, so any comparison against it has to match that exact
     * text.
     */
    private String status;
    private String order_id;
    private String price;
    private String thumb;
    private String name;
    private String phone_number;
    private String car_number;
    private String pinche_id;
    /**
     * Defaults to 0, unpaid, until setReserve_pay_satus is called.
     */
    private int reserve_pay_satus;//定金 1已付 0未付

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart_Address() {
        return start_Address;
    }

    public void setStart_Address(String start_Address) {
        this.start_Address = start_Address;
    }

    public String getEnd_Address() {
        return end_Address;
    }

    public void setEnd_Address(String end_Address) {
        this.end_Address = end_Address;
    }

    /**
     * Stored as given; none of the setters in this class check or convert their value.
     */
    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setPinche_id(String pinche_id) {
        this.pinche_id = pinche_id;
    }

    public int getReserve_pay_satus() {
        return reserve_pay_satus;
    }

    public void setReserve_pay_satus(int reserve_pay_satus) {
        this.reserve_pay_satus = reserve_pay_satus;
    }
}
