/*
 * Waiting screen after the deposit is paid, built on DriverTripActivity, which fills in the driver
 * and trip. Cancelling first decides from the start time whether the deposit is forfeited, then
 * shows a matching confirmation. On confirm it sends one of two cancel requests, and both replies
 * go to the shared ended handler.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.cancelneedpayBean;
import com.example.dev.zhangzhong.model.api.bean.giveuporderBean;
import com.example.dev.zhangzhong.presenter.implement.CancelNeedPayPresenter;
import com.example.dev.zhangzhong.presenter.implement.GiveUpOrderPresenter;
import com.example.dev.zhangzhong.presenter.view.ICancelNeedPayView;
import com.example.dev.zhangzhong.presenter.view.IGiveUpOrderView;
import com.example.dev.zhangzhong.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 定金已付，等待司机到达上车点；可以打电话给司机，或取消订单。
 * 距出发30分钟以上取消免费（定金退回余额），之后取消扣除定金。司机到达后由推送进入行程中界面。
 */
public class wait_Drivers_Activity extends DriverTripActivity implements IGiveUpOrderView, ICancelNeedPayView {
    /**
     * 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static final long FREE_CANCEL_BEFORE = 30 * 60 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait__drivers_);
        initTrip();
        findViewById(R.id.cancel_order).setOnClickListener(v -> cancelOrder());
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.sharing_Ride_Activity_Number)).setText("空余" + seat_num + "座 " + decade);
    }

    private void cancelOrder() {
        // Decided once before the dialog opens, so the message shown and the request sent on
        // confirm agree even if the deadline passes while the dialog is open.
        final boolean fee = feeApplies();
        new AlertDialog.Builder(this)
                .setMessage(fee ? "距出发不足30分钟，取消订单将扣除定金" + reserve_price + "元，确定取消吗？" : "确定取消订单吗？定金将退回您的余额")
                .setPositiveButton("确定", (dialog, which) -> {
                    String uid = PreferenceUtil.getValue("uid", this), sid = PreferenceUtil.getValue("sid", this);
                    if (fee) {
                        // The two presenters take the same values in different orders: this one
                        // takes the order id first, the other takes it last.
                        new CancelNeedPayPresenter(this, this).cancelneedpayAsyncTask(id, uid, sid);
                    } else {
                        new GiveUpOrderPresenter(this, this).giveuporderAsyncTask(uid, sid, id);
                    }
                })
                .setNegativeButton("再等等", null)
                .show();
    }

    /**
     * 距出发不足30分钟（出发时间未知时也算）
     */
    private boolean feeApplies() {
        try {
            // For example, a start 20 minutes away gives 1,200,000 < 1,800,000, so the fee
            // applies. A start that is already past gives a negative gap and also applies the fee.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date).getTime() - System.currentTimeMillis() < FREE_CANCEL_BEFORE;
        } catch (ParseException | NullPointerException e) {
            // An unparsable or missing date counts as inside the fee window, so the passenger is
            // warned about the deduction rather than promised a refund.
            return true;
        }
    }

    @Override
    public void onGiveUpOrderStart(@NonNull giveuporderBean call) {
        ended(call.getSucceed(), call.getError_desc());
    }

    @Override
    public void onCancelNeedPayStart(@NonNull cancelneedpayBean call) {
        ended(call.getSucceed(), call.getError_desc());
    }
}
