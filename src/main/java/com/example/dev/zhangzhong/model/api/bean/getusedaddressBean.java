/*
 * Holds the reply for fetching a saved common address. AddressCommonBean carries the address text
 * and its coordinates, and callers check getAddress_common() for null before reading them.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * 获取常用地址 (shunfengche/acquire-common-address).
 */
public class getusedaddressBean {

    private String error_desc;
    // null when the address is not set
    private AddressCommonBean address_common;
    private int succeed;
    private String time_usage;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public AddressCommonBean getAddress_common() {
        return address_common;
    }

    public void setAddress_common(AddressCommonBean address_common) {
        this.address_common = address_common;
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

    public static class AddressCommonBean {

        private String address;
        /**
         * lat and lon are text. Double.parseDouble("121.47") gives 121.47, but an empty string
         * throws NumberFormatException, so check a missing coordinate before passing it to a map.
         */
        private String lat;
        private String lon;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
}
