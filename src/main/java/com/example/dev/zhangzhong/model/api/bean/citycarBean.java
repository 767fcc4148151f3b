/*
 * Holds an outer record of succeed, error_desc, order_id and time_usage, and owns one nested
 * IntercityBean that carries a trip's person, vehicle, route, seat and price details. The outer
 * object keeps a single IntercityBean reference, which stays null until setIntercity is called.
 * Every member is a private field with one getter and one setter that assign or return it
 * unchanged. No field is validated, parsed or derived from another.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class citycarBean {

    private String error_desc;
    /**
     * getIntercity returns this same reference, so a caller that changes the returned object also
     * changes what this record holds.
     */
    private IntercityBean intercity;
    private int order_id;
    private int succeed;
    /**
     * time_usage is kept as a String rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public IntercityBean getIntercity() {
        return intercity;
    }

    public void setIntercity(IntercityBean intercity) {
        this.intercity = intercity;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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

    /**
     * As a static nested type, it can be created without an outer citycarBean instance and set
     * into one later through setIntercity.
     */
    public static class IntercityBean {

        private int id;
        private String mobile;
        private String car_version;
        private String license_plate;
        /**
         * gender is an int with no allowed-value check, so the setter keeps whatever value it
         * receives, and an unset field reads as zero.
         */
        private int gender;
        private String avatar;
        private String nickname;
        private String service_type;
        /**
         * The coordinates are Strings, so code that computes positions must parse them, for
         * example with Double.parseDouble(origin_lat), and must handle null or malformed text.
         */
        private String origin;
        private String origin_lon;
        private String origin_lat;
        private String destination;
        private String destination_lon;
        private String destination_lat;
        /**
         * start_time is a String while created_at is an int, so each needs different handling
         * before two times can be compared.
         */
        private String start_time;
        /**
         * seat_num, request_num and max_num are Strings, so comparing counts needs parsing first;
         * as plain Strings, "10" sorts before "9".
         */
        private String seat_num;
        private String request_num;
        private String max_num;
        /**
         * reference_price and price are separate String fields; setting one leaves the other
         * unchanged, and neither is computed here.
         */
        private String reference_price;
        /**
         * is_driver is an int taken as set, with no range check; an unset value reads as zero.
         */
        private int is_driver;
        private String price;
        /**
         * created_at is an int, unlike the other time field start_time in this type, which is a
         * String.
         */
        private int created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }

        public String getRequest_num() {
            return request_num;
        }

        public void setRequest_num(String request_num) {
            this.request_num = request_num;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public String getReference_price() {
            return reference_price;
        }

        public void setReference_price(String reference_price) {
            this.reference_price = reference_price;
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

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }
}
