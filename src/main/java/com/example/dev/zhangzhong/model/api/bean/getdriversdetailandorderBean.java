/*
 * Holds one parsed reply for looking up a driver and order by order number. error_desc, succeed
 * and time_usage carry the call's status, and OrderBean carries the order. Setters store values as
 * given, with no checks.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 按订单号获取司机和订单信息 (shunfengche/get-driver-details).
 */
public class getdriversdetailandorderBean {

    private String error_desc;
    /**
     * Stays null until setOrder is called, so getOrder().getId() on an unfilled reply throws
     * NullPointerException.
     */
    private OrderBean order;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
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

    public static class OrderBean {

        private int id;
        // JSON text with "building"; so is destination
        private String location;
        /**
         * Like location, this is text rather than a nested object, so reading its building means
         * parsing the string first. getmyorderlistBean instead models these as LocationBean and
         * DestinationBean.
         */
        private String destination;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
