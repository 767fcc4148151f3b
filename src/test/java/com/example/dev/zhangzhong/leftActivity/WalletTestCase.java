package com.example.dev.zhangzhong.leftActivity;

import android.widget.ListView;

import com.example.dev.zhangzhong.ServerTestCase;

import server.Store;

/** A logged-in user, orders as the driver's side leaves them, and the rows a list shows. */
abstract class WalletTestCase extends ServerTestCase {

    static Store store() {
        return server.store();
    }

    static Store.Order order(Store.User u, int status, int serviceType, String fare) {
        Store.Order o = new Store.Order();
        o.user_id = u.id;
        o.order_status = status;
        o.service_type = serviceType;
        o.transaction_price = fare;
        o.origin = "中关村";
        o.destination = "国贸";
        o.appointment_time = Store.now();
        return store().addOrder(o);
    }

    static String text(ListView lv, int row, int id) {
        return text(row(lv, row), id);
    }
}
