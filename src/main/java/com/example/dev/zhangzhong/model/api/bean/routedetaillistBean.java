/*
 * Mutable holder for a trip-list reply: the outer class keeps the status fields and a list of
 * ShunfengchesBean entries. Each entry is a nested static holder with fields for a person, a car,
 * a route, a start time, free seats and a price. No member has logic: every getter returns the
 * stored value or reference and every setter replaces it. searchrouteBean extends this class
 * without adding members, so any field added, renamed or retyped here changes that reply too.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 路线详情列表 (shunfengche/shunfengche-list).
 */
public class routedetaillistBean {

    private String error_desc;
    /**
     * Null until set, so a caller has to handle null as well as an empty list.
     */
    private List<ShunfengchesBean> shunfengches;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<ShunfengchesBean> getShunfengches() {
        return shunfengches;
    }

    public void setShunfengches(List<ShunfengchesBean> shunfengches) {
        this.shunfengches = shunfengches;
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

    public static class ShunfengchesBean {

        /**
         * An int, so it reads 0 if never set.
         */
        private int id;
        // path suffix, may be null
        private String avatar;
        private String nickname;
        /**
         * An int code; this class gives no mapping from its values to meanings.
         */
        private int gender;
        private String mobile;
        private String license_plate;
        private String car_version;
        private String car_color;
        // epoch seconds
        private int start_time;
        private String origin;
        private String destination;
        // free seats
        private int seat_num;
        /**
         * Kept as a String, so no numeric conversion or rounding happens in this class.
         */
        private String price;
        private String decade;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDecade() {
            return decade;
        }

        public void setDecade(String decade) {
            this.decade = decade;
        }
    }
}
