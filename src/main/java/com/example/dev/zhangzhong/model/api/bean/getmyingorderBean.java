/*
 * Holds an order status record: succeed, error_desc and time_usage, an order_id, three int status
 * or type codes, and a nested MsgDescBean with trip details. Each field has one getter and one
 * setter that assign or return it unchanged. The nested MsgDescBean reference is null until
 * setMsg_desc is called. Nothing in the class keeps the outer status codes consistent with the
 * nested stroke_status and state fields.
 */
package com.example.dev.zhangzhong.model.api.bean;

public class getmyingorderBean {

    private String error_desc;
    /**
     * getMsg_desc returns the stored reference itself, so changes made through it affect this
     * record.
     */
    private MsgDescBean msg_desc;
    private int order_id;
    private int succeed;
    private String time_usage;
    /**
     * The accessors are named getReserve_pay_satus and setReserve_pay_satus after this field, so
     * callers must use that exact name.
     */
    private int reserve_pay_satus;
    /**
     * order_status, reserve_pay_satus and service_type are ints with no range check, and any that
     * are unset read as zero.
     */
    private int order_status;
    private int service_type;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public MsgDescBean getMsg_desc() {
        return msg_desc;
    }

    public void setMsg_desc(MsgDescBean msg_desc) {
        this.msg_desc = msg_desc;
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

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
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
     * As a static nested type, it can be built on its own and attached through setMsg_desc.
     */
    public static class MsgDescBean {

        private String origin;
        private String destination;
        private String price;
        /**
         * seat_num and start_time are ints here, but they are Strings in
         * citycarBean.IntercityBean, so values need conversion when moved between the two types.
         */
        private int seat_num;
        private int start_time;
        private String nickname;
        /**
         * order_sn is a String, separate from the outer int order_id; this class links or checks
         * neither against the other.
         */
        private String order_sn;
        /**
         * stroke_status and state are two independent int fields; setting one never updates the
         * other.
         */
        private int stroke_status;
        private int state;

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getStroke_status() {
            return stroke_status;
        }

        public void setStroke_status(int stroke_status) {
            this.stroke_status = stroke_status;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
