/*
 * Holds one driver trip as plain fields: trip data, the driver's name, gender and avatar, car
 * details, seats, money, a contact number and decade. There is a getter and a setter for each
 * field.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * One row of the driver-trip lists (route detail and search).
 */
public class RouteDetailListItem {

    private String id;
    private String avatar;
    private String date;
    private String address_from;
    private String address_to;
    private String name;
    /**
     * gender is the only primitive field, so it reads 0 if never set, while the string fields read
     * null.
     */
    private int gender;
    /**
     * The three car fields use mixed-case names, so any mapping by name must match car_Number,
     * car_Type and car_Color exactly.
     */
    private String car_Number;
    private String car_Type;
    private String car_Color;
    /**
     * Seat count and money are strings, so they need parsing before any arithmetic.
     */
    private String seat_num;
    private String money;
    /**
     * The field is spelled moblie, and its getter and setter follow that spelling.
     */
    private String moblie;
    private String decade;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
    }

    public String getAddress_to() {
        return address_to;
    }

    public void setAddress_to(String address_to) {
        this.address_to = address_to;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCar_Number() {
        return car_Number;
    }

    public void setCar_Number(String car_Number) {
        this.car_Number = car_Number;
    }

    public String getCar_Type() {
        return car_Type;
    }

    public void setCar_Type(String car_Type) {
        this.car_Type = car_Type;
    }

    public String getCar_Color() {
        return car_Color;
    }

    public void setCar_Color(String car_Color) {
        this.car_Color = car_Color;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getDecade() {
        return decade;
    }

    public void setDecade(String decade) {
        this.decade = decade;
    }
}
