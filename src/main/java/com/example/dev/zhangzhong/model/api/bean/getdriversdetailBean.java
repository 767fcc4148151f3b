/*
 * Holds the driver-detail response. It has three nested blocks: user, with profile and contact
 * data; car, with plate, model and colour; and order, with times, places and prices. Next to them
 * sit counters and text fields at the top level.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 获取司机详情 (shunfengche/get-driver-uid).
 */
public class getdriversdetailBean {

    private String error_desc;
    private UserBean user;
    private CarBean car;
    private OrderBean order;
    /**
     * order_num, ck_num and residue_num are primitive ints, so any of them missing from the
     * response reads 0 rather than null.
     */
    private int order_num;
    private String comment;
    private int ck_num;
    /**
     * decade is plain text and is kept as the server sends it.
     */
    private String decade;
    private int residue_num;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCk_num() {
        return ck_num;
    }

    public void setCk_num(int ck_num) {
        this.ck_num = ck_num;
    }

    public String getDecade() {
        return decade;
    }

    public void setDecade(String decade) {
        this.decade = decade;
    }

    public int getResidue_num() {
        return residue_num;
    }

    public void setResidue_num(int residue_num) {
        this.residue_num = residue_num;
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
     * The id and gender are ints; nickname, avatar, mobile and comment_goodrate are strings, and
     * the rate is not a number.
     */
    public static class UserBean {

        private int id;
        private String nickname;
        // path suffix
        private String avatar;
        private int gender;
        private String mobile;
        /**
         * The good-rate value is text, so it needs parsing before any comparison or calculation.
         */
        private String comment_goodrate;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getComment_goodrate() {
            return comment_goodrate;
        }

        public void setComment_goodrate(String comment_goodrate) {
            this.comment_goodrate = comment_goodrate;
        }
    }

    /**
     * All three car fields are strings with no fixed format in this class.
     */
    public static class CarBean {

        private String license_plate;
        private String car_version;
        private String car_color;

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
    }

    public static class OrderBean {

        private int id;
        /**
         * A second int id beside the order's own id, kept under the server's name.
         */
        private int ckshunfengche_id;
        // epoch seconds as text
        private String appointment_time;
        // JSON text with "building"; so is destination
        private String location;
        private String destination;
        /**
         * Both prices are strings, so any arithmetic on them must parse first.
         */
        private String transaction_price;
        private String reserve_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCkshunfengche_id() {
            return ckshunfengche_id;
        }

        public void setCkshunfengche_id(int ckshunfengche_id) {
            this.ckshunfengche_id = ckshunfengche_id;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getTransaction_price() {
            return transaction_price;
        }

        public void setTransaction_price(String transaction_price) {
            this.transaction_price = transaction_price;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }
    }
}
