/*
 * Lets the user pick a payment method and pay the deposit for a ride order. onCreate either reads
 * the driver and order details from intent extras or, when there is no "avator" extra, fetches
 * them by order_id; either way the order id then drives a request for the deposit amount, which is
 * shown in money. A chosen radio button sets pay_code, and submit sends uid, sid, order id and
 * pay_code to pay the deposit. A returned charge goes to Pingpp, whose result comes back in
 * onActivityResult; on "success" it opens wait_Answer_Activity with the collected fields and
 * finishes. The activity is pushed to ActivityManager in onCreate and popped in onDestroy.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.depositBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.model.api.bean.paydepositBean;
import com.example.dev.zhangzhong.presenter.implement.GetDepositPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetDriversDetailPresenter;
import com.example.dev.zhangzhong.presenter.implement.PayDepositPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailView;
import com.example.dev.zhangzhong.presenter.view.IGetdepositView;
import com.example.dev.zhangzhong.presenter.view.IPayDepositView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.pingplusplus.android.Pingpp;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 选择支付方式(微信，支付宝，资金钱包)
* */
public class pay_Car_Money2 extends AutoLayoutActivity implements View.OnClickListener, IGetdepositView,
        IPayDepositView, IGetDriversDetailView {
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    /**
     * Set from the pay reply; null before any reply and when the reply carries no charge.
     */
    String charge = null;
    @Bind(R.id.close)
    ImageView close;
    //确定支付
    @Bind(R.id.submit)
    Button submit;
    //订单id
    private String id;
    //预定金
    @Bind(R.id.money)
    TextView money;
    //支付类型
    String pay_code = null;
    //获取预定金
    private GetDepositPresenter getDepositPresenter;
    //支付预定金
    private PayDepositPresenter payDepositPresenter;
    //获取接单司机信息
    private GetDriversDetailPresenter getDriversDetailPresenter;

    /**
     * Filled either from intent extras or from the driver details reply, and all forwarded to
     * wait_Answer_Activity after a successful payment.
     */
    private String avator, name, car_number, car_type, moblie, date, address_from, address_to;

    /**
     * Falls back to 2 when the intent has no "gender" extra.
     */
    private int gender;
    private String routeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay__car__money);
        // Must run after setContentView and before close, submit and radio_group are used below,
        // since they are null until bound.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        // The "avator" extra decides the source: without it the details are fetched, and initMoney
        // runs only after they arrive.
        if (getIntent().getStringExtra("avator") == null) {
            getDriversDetailPresenter = new GetDriversDetailPresenter(this, this);
            getDriversDetailPresenter.getdriversdetailAsyncTask(getIntent().getStringExtra("order_id"));
        } else {
            initIntentData();
            initMoney();
        }

        close.setOnClickListener(this);
        submit.setOnClickListener(this);
        //支付方式监听
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id outside the four cases leaves pay_code as it was; the code strings are
                // sent unchanged as the pay type.
                i = radioGroup.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.weixin:
                        pay_code = "3";
                        break;
                    case R.id.alipay:
                        pay_code = "2";
                        break;
                    case R.id.yanliang_pay:
                        pay_code = "5";
                        break;
                    case R.id.balances_pay:
                        pay_code = "4";
                        break;
                }
            }
        });
    }

    public void initIntentData() {
        Intent intent = getIntent();
        avator = intent.getStringExtra("avator");
        name = intent.getStringExtra("name");
        car_number = intent.getStringExtra("car_number");
        car_type = intent.getStringExtra("car_type");
        gender = intent.getIntExtra("gender", 2);
        moblie = intent.getStringExtra("moblie");
        date = intent.getStringExtra("date");
        address_from = intent.getStringExtra("address_from");
        address_to = intent.getStringExtra("address_to");
        // id must be set here before initMoney, which sends it as the order id.
        id = intent.getStringExtra("order_id");
        routeid = intent.getStringExtra("routeid");
    }

    //获取预定金
    public void initMoney() {
        getDepositPresenter = new GetDepositPresenter(this, this);
        // The reply arrives asynchronously in onGetdepositStart.
        getDepositPresenter.getdepositAsyncTask(id);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            //确定支付
            case R.id.submit:
                // pay_code stays null until a radio button is chosen, so submitting first only
                // shows a toast.
                if (pay_code == null) {
                    ToastUtil.getToast(this, R.string.no_choose_way);
                } else {
                    payDepositPresenter = new PayDepositPresenter(this, this);
                    payDepositPresenter.paydepositAsyncTask(PreferenceUtil.getValue("uid", this),
                            PreferenceUtil.getValue("sid", this), id, pay_code);
                }
                break;
        }
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    //包含车主信息在里面
    @Override
    public void onGetdriversdetailStart(@NonNull getdriversdetailBean call) {
        if (call.getSucceed() == 1) {

            // The avatar path from the reply is appended to a fixed base URL.
            avator = "http://files.rides.example/uploadFile/avatar" + call.getUser().getAvatar();
            name = call.getUser().getNickname();
            car_number = call.getCar().getLicense_plate();
            car_type = call.getCar().getCar_version();
            gender = call.getUser().getGender();
            moblie = call.getUser().getMobile();

            // appointment_time is parsed with Long.valueOf, so a value that is not a whole number
            // throws NumberFormatException here.
            date = Date_Change_Util.getDateToString(Long.valueOf(call.getOrder().getAppointment_time())); //获取时间

            // If location is not JSON or lacks "building", the exception is printed, address_from
            // keeps its earlier value and the flow goes on.
            try {
                JSONObject jsonObject = new JSONObject(call.getOrder().getLocation());
                address_from = jsonObject.getString("building");     //起点地址
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(call.getOrder().getDestination());
                address_to = jsonObject.getString("building");     //目标地址
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The order id from the reply replaces the one from the intent and is the one
            // initMoney sends.
            id = call.getOrder().getId() + "";
            routeid = call.getOrder().getCkshunfengche_id() + "";
            initMoney();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    //获取预定金
    @Override
    public void onGetdepositStart(@NonNull depositBean call) {
        if (call.getSucceed() == 1) {
            // The reserve price is shown exactly as the string returned.
            money.setText(call.getReserve_price());
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    public void onPaydepositStart(@NonNull paydepositBean call) {
        // A successful reply with no charge means the deposit is already paid (from the balance),
        // which goes on as a successful payment.
        if (call.getSucceed() == 1) {
            //获得charge在调用ping++支付
            charge = call.getCharge();
            if (charge != null) {
                Pingpp.createPayment(pay_Car_Money2.this, charge);
            } else {
                // Calling onActivityResult directly with a "pay_result" of "success" runs the same
                // navigation as a completed Pingpp payment.
                onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
            }
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Expects data with extras holding "pay_result"; each known value gets its own
                // toast and only "success" leaves the screen.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                if (result.equals("success")) {
                    //支付成功则跳到等待界面
                    ToastUtil.getNormalToast(getBaseContext(), "支付预定金成功，请等待司机到来");
                    // The order id is passed under "id", not "order_id".
                    Intent intent = new Intent(pay_Car_Money2.this, wait_Answer_Activity.class);
                    intent.putExtra("avator", avator);
                    intent.putExtra("name", name);
                    intent.putExtra("car_number", car_number);
                    intent.putExtra("car_type", car_type);
                    intent.putExtra("gender", gender);
                    intent.putExtra("moblie", moblie);
                    intent.putExtra("date", date);
                    intent.putExtra("address_from", address_from);
                    intent.putExtra("address_to", address_to);
                    intent.putExtra("id", id);
                    intent.putExtra("routeid", routeid);
                    startActivity(intent);
                    // Finishing removes this screen so going back does not return to payment.
                    finish();
                } else if (result.equals("fail")) {
                    ToastUtil.getNormalToast(getBaseContext(), "支付预定金失败，请检查网络后重新支付");
                } else if (result.equals("cancel")) {
                    ToastUtil.getNormalToast(getBaseContext(), "您取消了支付");
                } else if (result.equals("invalid")) {
                    ToastUtil.getNormalToast(getBaseContext(), "您未安装该支付的插件，请安装后重新支付");
                }
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the push in onCreate so ActivityManager no longer holds this activity.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
