/*
 * Holds one suggestion that cannot change after construction: the values are set once through the
 * constructor, and there are no setters.
 */
package com.example.dev.zhangzhong.Bean;

/**
 * 输入提示的一条：地点名、地址和经纬度
 */
public class AddressBean {
    private double longitude;
    private double latitude;
    private String title;
    private String text;

    /**
     * Takes longitude before latitude, so swapping the first two arguments at a call site silently
     * moves the point.
     */
    public AddressBean(double longitude, double latitude, String title, String text) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.text = text;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
