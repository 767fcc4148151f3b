/*
 * Holds the published-order list reply: a list of OrdersBean, each with its service type, status,
 * time, price, pickup and drop-off places, and the driver and car once assigned. Nested static
 * classes mirror the reply's nesting, so an order's pickup building is reached as
 * getOrders().get(i).getLocation().getBuilding(). Setters store what they are given without
 * validation or copying.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 我的订单列表 (orderlist/published).
 */
public class getmyorderlistBean {

    private String error_desc;
    /**
     * Kept by reference: setOrders stores the caller's list and getOrders returns that same
     * object, so adding or removing items through either reference changes what the bean holds. It
     * is null, not empty, until set.
     */
    private List<OrdersBean> orders;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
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

    public static class OrdersBean {

        private int id;
        // 11 顺风车, 12 城际车
        private int service_type_id;
        /**
         * order_status and reserve_pay_satus are raw ints with no constants or checks here; an
         * order built without them reads 0 for both.
         */
        private int order_status;
        private int reserve_pay_satus;
        // epoch seconds as text
        private String appointment_time;
        /**
         * price is text, so arithmetic or comparison needs parsing first, e.g. new
         * BigDecimal("23.50"); gettourpriceBean holds its price as a double instead.
         */
        private String price;
        /**
         * location and destination are null until set. They use two separate classes with
         * identical fields, so a LocationBean cannot be passed where a DestinationBean is
         * expected.
         */
        private LocationBean location;
        private DestinationBean destination;
        // null until a driver accepts; so is car
        private EmployeeBean employee;
        private CarBean car;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getService_type_id() {
            return service_type_id;
        }

        public void setService_type_id(int service_type_id) {
            this.service_type_id = service_type_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getReserve_pay_satus() {
            return reserve_pay_satus;
        }

        public void setReserve_pay_satus(int reserve_pay_satus) {
            this.reserve_pay_satus = reserve_pay_satus;
        }

        /**
         * Returns the text unparsed. To build a java.util.Date, parse it as a long and multiply by
         * 1000, e.g. "1500000000" gives 1500000000000 milliseconds; Long.parseLong throws
         * NumberFormatException on an empty or non-numeric string.
         */
        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public DestinationBean getDestination() {
            return destination;
        }

        public void setDestination(DestinationBean destination) {
            this.destination = destination;
        }

        /**
         * Chaining getEmployee().getAvatar().getThumb() on an order nobody has accepted throws
         * NullPointerException, so check each step for null.
         */
        public EmployeeBean getEmployee() {
            return employee;
        }

        public void setEmployee(EmployeeBean employee) {
            this.employee = employee;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public static class LocationBean {

            private String building;
            /**
             * lat and lon are strings. Double.parseDouble turns "31.23" into 31.23, but it throws
             * NullPointerException on null and NumberFormatException on an empty string, so check
             * before converting for maps or distance math.
             */
            private String lat;
            private String lon;

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }
        }

        public static class DestinationBean {

            private String building;
            private String lat;
            private String lon;

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }
        }

        public static class EmployeeBean {

            private String nickname;
            private String mobile_phone;
            /**
             * avatar can be null even when employee is set, so getThumb needs its own null check.
             */
            private AvatarBean avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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

                private String thumb;

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
        }

        public static class CarBean {

            /**
             * license_plate is the only car field kept.
             */
            private String license_plate;

            public String getLicense_plate() {
                return license_plate;
            }

            public void setLicense_plate(String license_plate) {
                this.license_plate = license_plate;
            }
        }
    }
}
