/*
 * Holds one common route as plain fields: date, from and to addresses, a label, start and end
 * coordinates, and an id. There is a getter and a setter for each field.
 */
package com.example.dev.zhangzhong.model.api.bean;

/**
 * One row of the common-route lists.
 */
public class FreeRideListItem {

    private String date;
    private String address_from;
    private String address_to;
    private String label;
    /**
     * The four coordinates are kept as strings, so callers must parse them before any numeric use.
     */
    private String start_lat;
    private String start_lon;
    private String end_lat;
    private String end_lon;
    /**
     * The id is text, not a number, so compare it with equals rather than ==.
     */
    private String id;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
