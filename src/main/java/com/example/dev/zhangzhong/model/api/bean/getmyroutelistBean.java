/*
 * Holds one page of route entries: succeed, error_desc and time_usage, the paging counters total,
 * count and more, and a list of ShunfengchesBean items. Each entry describes a route with its
 * origin and destination text and coordinates, time, seat counts, price and driver or vehicle
 * details. Every member is a private field with one getter and one setter that pass values through
 * unchanged. The list is stored by reference, and nothing here filters, sorts or counts it.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

public class getmyroutelistBean {

    private String error_desc;
    /**
     * total, count and more are independent ints. Nothing here ties count to the size of
     * shunfengches or derives more from total and count, so a caller that relies on them should
     * check them against the list.
     */
    private int total;
    private int count;
    private int more;
    private int succeed;
    private String time_usage;
    /**
     * The list stays null until setShunfengches is called. getShunfengches returns that same list,
     * so adding or removing items through it changes this record.
     */
    private List<ShunfengchesBean> shunfengches;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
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

    public List<ShunfengchesBean> getShunfengches() {
        return shunfengches;
    }

    public void setShunfengches(List<ShunfengchesBean> shunfengches) {
        this.shunfengches = shunfengches;
    }

    /**
     * A static nested type for one list item, with its own private fields and plain accessors.
     */
    public static class ShunfengchesBean {

        private int id;
        private String origin;
        /**
         * The coordinates are Strings, so map or distance code must parse them, for example with
         * Double.parseDouble(origin_lon), and must handle null or malformed text.
         */
        private String origin_lon;
        private String origin_lat;
        private String destination;
        private String destination_lon;
        private String destination_lat;
        /**
         * service_type is an int here, while citycarBean.IntercityBean stores service_type as a
         * String, so the two need conversion to be compared.
         */
        private int service_type;
        /**
         * start_time and created_at are ints, so two items can be ordered by plain integer
         * comparison without parsing.
         */
        private int start_time;
        /**
         * seat_num, request_num and max_num are ints, so request_num can be compared with max_num
         * numerically, for example 3 < 4, unlike the String counts in citycarBean.IntercityBean.
         */
        private int seat_num;
        private int request_num;
        private int max_num;
        /**
         * remark is a free String with no length or content check, and it stays null until set.
         */
        private String remark;
        /**
         * is_start is an int kept as given, with no range check; an unset value reads as zero.
         */
        private int is_start;
        /**
         * reference_price and price are separate Strings with no link between them, and both need
         * parsing before any arithmetic.
         */
        private String reference_price;
        private int created_at;
        private String mobile;
        /**
         * decade and driving_years are Strings, so numeric use of driving_years needs parsing
         * first.
         */
        private String decade;
        private String driving_years;
        private String car_version;
        private String license_plate;
        private String car_color;
        /**
         * gender and is_driver are ints taken as set, with no allowed-value check.
         */
        private int gender;
        private String avatar;
        private String nickname;
        private int is_driver;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getOrigin_lon() {
            return origin_lon;
        }

        public void setOrigin_lon(String origin_lon) {
            this.origin_lon = origin_lon;
        }

        public String getOrigin_lat() {
            return origin_lat;
        }

        public void setOrigin_lat(String origin_lat) {
            this.origin_lat = origin_lat;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDestination_lon() {
            return destination_lon;
        }

        public void setDestination_lon(String destination_lon) {
            this.destination_lon = destination_lon;
        }

        public String getDestination_lat() {
            return destination_lat;
        }

        public void setDestination_lat(String destination_lat) {
            this.destination_lat = destination_lat;
        }

        public int getService_type() {
            return service_type;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public int getRequest_num() {
            return request_num;
        }

        public void setRequest_num(int request_num) {
            this.request_num = request_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIs_start() {
            return is_start;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public String getReference_price() {
            return reference_price;
        }

        public void setReference_price(String reference_price) {
            this.reference_price = reference_price;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDecade() {
            return decade;
        }

        public void setDecade(String decade) {
            this.decade = decade;
        }

        public String getDriving_years() {
            return driving_years;
        }

        public void setDriving_years(String driving_years) {
            this.driving_years = driving_years;
        }

        public String getCar_version() {
            return car_version;
        }

        public void setCar_version(String car_version) {
            this.car_version = car_version;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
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

        public int getIs_driver() {
            return is_driver;
        }

        public void setIs_driver(int is_driver) {
            this.is_driver = is_driver;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
