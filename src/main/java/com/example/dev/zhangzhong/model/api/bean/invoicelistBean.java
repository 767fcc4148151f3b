/*
 * Holds the list of orders eligible for an invoice: each OrdersBean has an id, appointment time,
 * price and the building names of its pickup and drop-off. It has a similar shape to
 * getmyorderlistBean.OrdersBean but is a separate class, so values cannot be assigned between the
 * two.
 */
package com.example.dev.zhangzhong.model.api.bean;

import java.util.List;

/**
 * 可开发票订单列表 (invoice/application-invoice-list).
 */
public class invoicelistBean {

    private String error_desc;
    /**
     * Stored and returned by reference, and null until set.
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
        // epoch seconds as text
        private String appointment_time;
        /**
         * price is text. Summing amounts across selected orders should parse each with new
         * BigDecimal, e.g. "12.50" plus "7.30" gives 19.80, instead of adding doubles.
         */
        private String price;
        private LocationBean location;
        private DestinationBean destination;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the text as given; Long.parseLong("1500000000") * 1000 gives milliseconds for a
         * Date.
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
         * The place classes here hold only building, so invoice rows carry no coordinates.
         */
        public static class LocationBean {

            private String building;

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }
        }

        public static class DestinationBean {

            private String building;

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }
        }
    }
}
