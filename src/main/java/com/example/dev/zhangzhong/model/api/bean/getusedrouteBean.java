/*
 * Holds the saved route list reply. Each RouteBean pairs an origin and a destination, each a name
 * with separate longitude and latitude strings, plus a start time and a label. The list is stored
 * and returned by reference and is null until set.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 常用路线列表 (shunfengche/common-route-list).
 */
public class getusedrouteBean {

    private String error_desc;
    private List<RouteBean> route;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public List<RouteBean> getRoute() {
        return route;
    }

    public void setRoute(List<RouteBean> route) {
        this.route = route;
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

    public static class RouteBean {

        private int id;
        private String origin;
        /**
         * Longitude is declared before latitude here, so pass coordinates to map calls by name,
         * not by field position.
         */
        private String origin_lon;
        private String origin_lat;
        private String destination;
        private String destination_lon;
        private String destination_lat;
        // epoch seconds
        private int start_time;
        /**
         * label is free text with no checks here, and null if never set.
         */
        private String label;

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

        /**
         * To convert to milliseconds, use start_time * 1000L: start_time * 1000 is int arithmetic,
         * and 1500000000 * 1000 exceeds Integer.MAX_VALUE 2147483647 and wraps to a wrong value.
         */
        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
