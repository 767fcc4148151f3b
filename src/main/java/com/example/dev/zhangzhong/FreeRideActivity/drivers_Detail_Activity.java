/*
 * Shows a driver's trip from the intent extras and lets the passenger ask to ride, then wait for
 * the driver's answer. Pressing the ride button disables it and sends the request. A successful
 * reply stores the order id and calls waitForAnswer, which registers an answer receiver and starts
 * a countdown. The answer and the countdown's end both call stopWaiting first, which cancels the
 * timer and unregisters the receiver. Then an agreement opens the deposit payment, a refusal
 * closes the screen, and a timeout reports the unanswered order; onDestroy also calls stopWaiting.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.noanswerBean;
import com.example.dev.zhangzhong.model.api.bean.requestRideBean;
import com.example.dev.zhangzhong.presenter.implement.NoAnswerPresenter;
import com.example.dev.zhangzhong.presenter.implement.RequestRidePresenter;
import com.example.dev.zhangzhong.presenter.view.INoanswerView;
import com.example.dev.zhangzhong.presenter.view.IRequestRideView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.DriverAnswerReceiver;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 车主行程详情：请求搭乘后倒计时等待车主应答。车主的应答由MyAllProjectReceiver以"MyAction"
 * （content为推送文字）转来：同意 → 支付定金（pay_Car_Money），拒绝 → 返回；倒计时结束无人应答则放弃等待。
 */
public class drivers_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener, IRequestRideView, INoanswerView {
    //等待车主应答的秒数
    static final int WAIT_SECONDS = 60;

    @Bind(R.id.countdownProgress)
    ProgressBar countdownProgress;
    @Bind(R.id.bottom_TV)
    TextView bottom_TV;
    @Bind(R.id.circle_ImageView)
    CircleImageView circleimageview;
    @Bind(R.id.detailname)
    TextView detailname;
    @Bind(R.id.car_Number)
    TextView car_Number;
    @Bind(R.id.car_Type)
    TextView car_Type;
    @Bind(R.id.gender)
    TextView sex;
    @Bind(R.id.sharing_Ride_Activity_Date)
    TextView sharing_Ride_Activity_Date;
    @Bind(R.id.sharing_Ride_Activity_Address_Start)
    TextView sharing_Ride_Activity_Address_Start;
    @Bind(R.id.sharing_Ride_Activity_Address_End)
    TextView sharing_Ride_Activity_Address_End;
    @Bind(R.id.send_phone)
    LinearLayout send_phone;
    @Bind(R.id.more)
    RelativeLayout more;
    @Bind(R.id.more_tv)
    TextView more_tv;
    @Bind(R.id.sharing_Ride_Activity_Number)
    TextView sharing_Ride_Activity_Number;
    @Bind(R.id.decade)
    TextView decadetv;
    @Bind(R.id.but)
    Button but;

    //传进来的数据（id为车主行程id，routeid为我的行程id）
    private Intent data;
    //请求生成的订单id
    private String order_id;
    /**
     * Non-null only while the countdown runs. stopWaiting and onFinish reset it to null, so a
     * later stopWaiting does not cancel it again.
     */
    private CountDownTimer countDownTimer;
    /**
     * Non-null only while registered. Nulling it after unregisterReceiver matters because
     * unregistering the same receiver twice throws IllegalArgumentException.
     */
    private DriverAnswerReceiver answerReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drivers__detail_);
        ButterKnife.bind(this);
        // Pushed onto the shared screen stack here and popped again in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        // Kept for the screen's whole life: initView, the ride request, the dial button and toPay
        // all read their values from these extras.
        data = getIntent();
        initView();
        but.setOnClickListener(this);
        send_phone.setOnClickListener(this);
    }

    public void initView() {
        ImageLoader.getInstance().displayImage(data.getStringExtra("avatar"), circleimageview);
        detailname.setText(data.getStringExtra("name"));
        // Gender 1 shows male. Any other value shows female, including the default 2 used when the
        // extra is missing.
        sex.setText(data.getIntExtra("gender", 2) == 1 ? "男" : "女");
        decadetv.setText(data.getStringExtra("decade"));
        car_Number.setText(data.getStringExtra("car_Number"));
        car_Type.setText(data.getStringExtra("car_Color") + "·" + data.getStringExtra("car_Type"));
        sharing_Ride_Activity_Date.setText(data.getStringExtra("date"));
        sharing_Ride_Activity_Address_Start.setText(data.getStringExtra("address_from"));
        sharing_Ride_Activity_Address_End.setText(data.getStringExtra("address_to"));
        // For example, seat_num 3 and number 2 give 空余3座 · 乘车2人.
        sharing_Ride_Activity_Number.setText("空余" + data.getStringExtra("seat_num") + "座 · 乘车" + data.getStringExtra("number") + "人");
        bottom_TV.setText("合计" + data.getStringExtra("price") + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but:
                //请求搭乘
                but.setEnabled(false);
                new RequestRidePresenter(this, this).requestRideAsyncTask(PreferenceUtil.getValue("uid", this),
                        PreferenceUtil.getValue("sid", this), data.getStringExtra("routeid"), "0", "11", data.getStringExtra("id"));
                break;
            case R.id.send_phone:
                // Opens the dialer with the driver's number filled in instead of placing the call,
                // so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getStringExtra("moblie"))));
                break;
        }
    }

    @Override
    public void onRequestRideStart(@NonNull requestRideBean call) {
        // On success the order id is kept as a string, because toPay and the no-answer request
        // both send it on. On failure the button is re-enabled so the passenger can try again.
        if (call.getSucceed() == 1) {
            order_id = "" + call.getOrder_id();
            waitForAnswer();
        } else {
            but.setEnabled(true);
            ActivityUtils.failed(this, call.getError_desc());
        }
    }

    /**
     * 请求已发出：接收车主的应答，并倒计时
     */
    private void waitForAnswer() {
        // register(this) returns a DriverAnswerReceiver, which is stored so stopWaiting can
        // unregister it later.
        answerReceiver = new DriverAnswerReceiver() {
            @Override
            protected void onAnswer(boolean agreed) {
                // Stops the timer and the receiver before acting, so the timeout cannot also fire
                // after an answer has been handled.
                stopWaiting();
                if (agreed) {
                    toPay();
                } else {
                    ToastUtil.getNormalToast(getBaseContext(), "车主拒绝了您的请求，请选择其他车主");
                    finish();
                }
            }
        }.register(this);
        but.setText("等待车主应答");
        // The bar counts up from 0 to WAIT_SECONDS while the text counts down.
        countdownProgress.setMax(WAIT_SECONDS);
        countdownProgress.setProgress(0);
        countdownProgress.setVisibility(View.VISIBLE);
        // Ticks once a second over WAIT_SECONDS * 1000 = 60000 ms.
        countDownTimer = new CountDownTimer(WAIT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. 59400 ms gives 60399 / 1000 = 60,
                // so progress is 0; 400 ms gives 1399 / 1000 = 1, so progress is 59.
                int rest = (int) ((millisUntilFinished + 999) / 1000);
                countdownProgress.setProgress(WAIT_SECONDS - rest);
                bottom_TV.setText("已发送请求，等待车主应答（" + rest + "秒）");
            }

            @Override
            public void onFinish() {
                // Cleared before stopWaiting, so stopWaiting does not cancel a timer that has
                // already finished and only unregisters the receiver.
                countDownTimer = null;
                stopWaiting();
                // Fills the bar completely. Because rest is rounded up and is at least 1, the
                // ticks leave the bar at WAIT_SECONDS - 1 at most.
                countdownProgress.setProgress(WAIT_SECONDS);
                //无人应答，放弃等待
                new NoAnswerPresenter(drivers_Detail_Activity.this, drivers_Detail_Activity.this).noanswerAsyncTask(order_id);
            }
        }.start();
    }

    /**
     * Can be called repeatedly: each part is stopped only if it is still set, and is then cleared.
     * It is called on an answer, at the countdown's end and from onDestroy.
     */
    private void stopWaiting() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (answerReceiver != null) {
            unregisterReceiver(answerReceiver);
            answerReceiver = null;
        }
    }

    /**
     * 车主同意：支付定金，订单id放在"id"
     */
    private void toPay() {
        Intent intent = new Intent(this, pay_Car_Money.class);
        intent.putExtra("avator", data.getStringExtra("avatar"));
        intent.putExtra("name", data.getStringExtra("name"));
        intent.putExtra("car_number", data.getStringExtra("car_Number"));
        intent.putExtra("car_type", data.getStringExtra("car_Type"));
        intent.putExtra("car_Color", data.getStringExtra("car_Color"));
        intent.putExtra("gender", data.getIntExtra("gender", 2));
        intent.putExtra("moblie", data.getStringExtra("moblie"));
        intent.putExtra("date", data.getStringExtra("date"));
        intent.putExtra("address_from", data.getStringExtra("address_from"));
        intent.putExtra("address_to", data.getStringExtra("address_to"));
        // Carries the new order id. The driver's trip id that arrived under "id" is not passed on.
        intent.putExtra("id", order_id);
        intent.putExtra("routeid", data.getStringExtra("routeid"));
        intent.putExtra("seat_num", data.getStringExtra("seat_num"));
        intent.putExtra("price", data.getStringExtra("price"));
        intent.putExtra("number", data.getStringExtra("number"));
        intent.putExtra("decade", data.getStringExtra("decade"));
        startActivity(intent);
        // Closing this screen means going back from payment does not return to the waiting view.
        finish();
    }

    @Override
    public void onNoanswerStart(@NonNull noanswerBean call) {
        // On failure only the error is shown. The screen stays open, with the button still
        // disabled and reading 等待车主应答.
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(getBaseContext(), "暂无车主应答，请选择其他车主");
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // Runs for any network failure reported to this view. Re-enabling the button lets the ride
        // request be retried.
        but.setEnabled(true);
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and unregisters the receiver if the screen closes while still waiting,
        // so neither calls back into a destroyed activity.
        stopWaiting();
        ActivityManager.getScreenManager().popActivity(this);
    }

}
