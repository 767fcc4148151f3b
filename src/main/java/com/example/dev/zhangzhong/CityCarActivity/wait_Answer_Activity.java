/*
 * A waiting screen shown after an intercity deposit is paid. It shows the shared driver and trip
 * card and runs a countdown while a receiver listens for the driver's answer. If the driver
 * agrees, it moves on to wait_Drivers_Activity; if the driver refuses, it goes home. When the
 * countdown ends, or the user confirms a cancel, a request is sent, and its reply goes to the
 * shared ended handler. onDestroy cancels the countdown if it is still running and unregisters the
 * receiver.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.example.dev.zhangzhong.FreeRideActivity.DriverTripActivity;
import com.example.dev.zhangzhong.FreeRideActivity.wait_Drivers_Activity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.giveuporderBean;
import com.example.dev.zhangzhong.model.api.bean.noanswerBean;
import com.example.dev.zhangzhong.presenter.implement.GiveUpOrderPresenter;
import com.example.dev.zhangzhong.presenter.implement.NoAnswerPresenter;
import com.example.dev.zhangzhong.presenter.view.IGiveUpOrderView;
import com.example.dev.zhangzhong.presenter.view.INoanswerView;
import com.example.dev.zhangzhong.util.DriverAnswerReceiver;
import com.example.dev.zhangzhong.util.PreferenceUtil;

/**
 * 城际车定金已付，等待派到的司机应答（司机的应答由推送送到）。倒计时到了仍无人应答就放弃等待，
 * 也可以自己取消订单；两种情况定金都退回余额。
 */
public class wait_Answer_Activity extends DriverTripActivity implements IGiveUpOrderView, INoanswerView {
    /**
     * Length of the wait in seconds; it is package-visible, so other classes in this package can
     * read it.
     */
    static final int WAIT_SECONDS = 180;

    private CountDownTimer countDownTimer;
    private DriverAnswerReceiver answerReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait__answer_);
        // Must run after setContentView, because it looks up the shared card's views and may fetch
        // the order details.
        initTrip();
        // The request is sent only after confirmation. It uses the order id that initTrip fills,
        // which stays null until the details arrive when the launch carried no avator extra.
        findViewById(R.id.give_up).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定取消订单吗？定金将退回您的余额")
                .setPositiveButton("确定", (dialog, which) -> new GiveUpOrderPresenter(this, this).giveuporderAsyncTask(
                        PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), id))
                .setNegativeButton("再等等", null)
                .show());
        final TextView wait = (TextView) findViewById(R.id.wait_tv);
        // Ticks once a second for WAIT_SECONDS × 1000 ms, so 180 gives 180000 ms.
        countDownTimer = new CountDownTimer(WAIT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up, so the label never reads 0 while time is left:
                // 179001 ms gives (179001+999)/1000 = 180, and 1000 ms gives 1.
                wait.setText("等待司机应答（" + (millisUntilFinished + 999) / 1000 + "秒）");
            }

            @Override
            public void onFinish() {
                // Cleared first, so onDestroy does not cancel a timer that has already finished.
                countDownTimer = null;
                wait.setText("暂无司机应答");
                // Tells the server that nobody answered; the reply comes back in onNoanswerStart.
                new NoAnswerPresenter(wait_Answer_Activity.this, wait_Answer_Activity.this).noanswerAsyncTask(id);
            }
        }.start();
        // 司机同意：等司机到上车点；拒绝：订单已取消（定金退回余额）
        answerReceiver = new DriverAnswerReceiver() {
            @Override
            protected void onAnswer(boolean agreed) {
                // When agreed is true, the order id is handed to wait_Drivers_Activity and this
                // screen closes; when it is false, the cancelled message shows and the app returns
                // home.
                if (agreed) {
                    startActivity(new Intent(wait_Answer_Activity.this, wait_Drivers_Activity.class).putExtra("order_id", id));
                    finish();
                } else {
                    cancelled();
                }
            }
        }.register(this);
    }

    /**
     * pay_Car_Money2 传来的值里没有车的颜色和定金
     */
    @Override
    protected void initView() {
        super.initView();
        // The shared text is replaced only when a value is null. Without a color, the car line
        // shows just the car type instead of "null·" before it; without reserve_price, the deposit
        // line says it is paid instead of showing a null amount.
        if (color == null) {
            ((TextView) findViewById(R.id.car_Type)).setText(car_type);
        }
        if (reserve_price == null) {
            ((TextView) findViewById(R.id.pre_price)).setText("定金已支付");
        }
    }

    @Override
    public void onGiveUpOrderStart(@NonNull giveuporderBean call) {
        // Both this reply and the no-answer reply go through ended: succeed 1 returns home, and
        // anything else shows the error.
        ended(call.getSucceed(), call.getError_desc());
    }

    @Override
    public void onNoanswerStart(@NonNull noanswerBean call) {
        ended(call.getSucceed(), call.getError_desc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null once the countdown has finished, so only a running timer is cancelled,
        // which stops onFinish from firing on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterReceiver(answerReceiver);
    }
}
