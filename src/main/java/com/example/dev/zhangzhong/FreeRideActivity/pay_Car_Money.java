/*
 * Lets a passenger pay the deposit on a ride order. Order and driver details come from intent
 * extras, or, when those are absent, from a details request keyed by order_id. The details fill
 * the summary views, and the order id then drives a deposit-amount request. The selected radio
 * button sets a payment code, and submit sends a pay request. A returned charge is handed to
 * Pingpp and its outcome arrives in onActivityResult. A null charge is treated as already paid.
 * Both the success path and the null-charge dialog forward the same shared fields to
 * wait_Drivers_Activity.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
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
import com.example.dev.zhangzhong.util.CustomDialog16;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.pingplusplus.android.Pingpp;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付定金Activity
 */

public class pay_Car_Money extends AutoLayoutActivity implements View.OnClickListener, IGetdepositView, IPayDepositView ,IGetDriversDetailView{
    /**
     * Set by the generated ViewBinder when ButterKnife.bind runs in onCreate, and nulled by its
     * unbind.
     */
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    //时间
    @Bind(R.id.sharing_Ride_Activity_Date)
    TextView sharing_Ride_Activity_Date;
    //车位数量
    @Bind(R.id.sharing_Ride_Activity_Number)
    TextView sharing_Ride_Activity_Number;
    //订单起点
    @Bind(R.id.sharing_Ride_Activity_Address_Start)
    TextView sharing_Ride_Activity_Address_Start;
    //订单终点
    @Bind(R.id.sharing_Ride_Activity_Address_End)
    TextView sharing_Ride_Activity_Address_End;
    //订单总价格
    @Bind(R.id.all_Price)
    TextView all_Price;
    //各种参数
    String charge = null;
    /**
     * Stays null until a payment radio button is checked, and submit refuses to send a request
     * while it is null.
     */
    String pay_code = null;
    //获取定金的Presenter
    private GetDepositPresenter getDepositPresenter;
    //支付定金的Presenter
    private PayDepositPresenter payDepositPresenter;
    //获取司机详细信息的Presenter
    private GetDriversDetailPresenter getDriversDetailPresenter;


    //---------------传入的值--------------
    //传入的定金
    private String reserve_price;
    //传入的头像
    private String avator;
    //传入的姓名
    private String name;
    /**
     * Car number and car type are not shown on this screen. They are kept only to forward to the
     * next activity.
     */
    private String car_number;
    private String car_type;
    /**
     * Read with a default of 2 when the intent has no gender extra.
     */
    private int gender;
    //传入的电话
    private String moblie;
    //传入的预约时间
    private String date;
    /**
     * In the fetched-details path this holds the "building" value parsed from the order's location
     * JSON.
     */
    private String address_from;
    //传入的目的地
    private String address_to;
    //传入的订单id
    private String id;
    //传入到副路线的id
    private String routeid;
    //传入的汽车颜色
    private String color;
    //传入的空余车位
    private String seat_num;
    //传入订单总价格
    private String price;
    //传入车位数量
    private String number;
    //乘客时间段
    private String decade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay__car__money);
        // Must run before any view field is used, because both init branches and the listener
        // setup below use the bound views.
        ButterKnife.bind(this);
        // Registers this activity on the shared screen stack. onDestroy removes it again.
        ActivityManager.getScreenManager().pushActivity(this);
        //初始化数据
        if(getIntent().getStringExtra("avator") == null){
            // A missing avator extra means only an order id was passed. The details are then
            // fetched, and onGetdriversdetailStart fills the fields and later calls initMoney and
            // initView.
            getDriversDetailPresenter = new GetDriversDetailPresenter(this,this);
            getDriversDetailPresenter.getdriversdetailAsyncTask(getIntent().getStringExtra("order_id"));
        }else{
            // initIntentData must come first, because initMoney reads id and initView reads the
            // display fields.
            initIntentData();
            initView();
            initMoney();
        }

        // Listeners are attached in both branches, so the buttons respond even while the details
        // request is still pending.
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the code sent with the pay request. For example,
                // checking alipay sets pay_code to "2". An id outside these four leaves pay_code
                // unchanged.
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (radioButtonId) {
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
    /**
     * Copies every extra into the shared fields. A missing string extra becomes null, and the car
     * colour arrives under the key "car_Color".
     */
    public void initIntentData() {
        Intent intent = getIntent();
        avator = intent.getStringExtra("avator");
        name = intent.getStringExtra("name");
        car_number = intent.getStringExtra("car_number");
        car_type = intent.getStringExtra("car_type");
        gender = intent.getIntExtra("gender",2);
        moblie = intent.getStringExtra("moblie");
        date = intent.getStringExtra("date");
        address_from = intent.getStringExtra("address_from");
        address_to = intent.getStringExtra("address_to");
        id = intent.getStringExtra("id");
        routeid = intent.getStringExtra("routeid");
        color = intent.getStringExtra("car_Color");
        seat_num = intent.getStringExtra("seat_num");
        price = intent.getStringExtra("price");
        number = intent.getStringExtra("number");
        decade = intent.getStringExtra("decade");
    }
    /**
     * Formats the summary. For example, number "2" shows as "乘车2人" and price "30" shows as "30元".
     */
    public void initView(){
        sharing_Ride_Activity_Date.setText(date);
        sharing_Ride_Activity_Number.setText("乘车" + number + "人");
        sharing_Ride_Activity_Address_Start.setText(address_from);
        sharing_Ride_Activity_Address_End.setText(address_to);
        all_Price.setText(price + "元");
    }
    /**
     * Each call creates a new presenter and requests the deposit for the current id. The answer
     * arrives in onGetdepositStart.
     */
    public void initMoney(){
        //获取定金
        getDepositPresenter = new GetDepositPresenter(this,this);
        getDepositPresenter.getdepositAsyncTask(id);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back and close simply finish the screen. No payment state is kept.
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Without a chosen channel, a toast is shown and no request is sent.
                if (pay_code == null){
                    ToastUtil.getToast(this,R.string.no_choose_way);
                    break;
                }
                // Each tap builds a new presenter and sends uid and sid from preferences, the
                // order id and pay_code. The outcome arrives in onPaydepositStart.
                payDepositPresenter = new PayDepositPresenter(this, this);
                payDepositPresenter.paydepositAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid",this), id, pay_code);
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        // Shows a generic network-failure toast and does not retry the request.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onGetdriversdetailStart(@NonNull getdriversdetailBean call) {
        // A succeed value of 1 means the details are valid. The response fills the same fields
        // that initIntentData fills from extras.
        if (call.getSucceed() == 1){
            //头像
            avator =  "http://api.rideshare.example/uploadFile/avatar" + call.getUser().getAvatar();
            //姓名
            name = call.getUser().getNickname();
            //车牌号
            car_number = call.getCar().getLicense_plate();
            //汽车型号
            car_type = call.getCar().getCar_version();
            //性别
            gender = call.getUser().getGender();
            //电话
            moblie =  call.getUser().getMobile();
            //时间
            date = Date_Change_Util.getDateToString(Long.valueOf(call.getOrder().getAppointment_time()));
            //起点目的地，需要Json解析
            try {
                // Location and destination are JSON strings, and only their "building" value is
                // used. On a parse error the stack trace is printed and the address keeps its
                // earlier value.
                address_from = new JSONObject(call.getOrder().getLocation()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                address_to = new JSONObject(call.getOrder().getDestination()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 设置订单id
            id = "" + call.getOrder().getId();
            // 传递乘客副路线 id
            routeid = "" + call.getOrder().getCkshunfengche_id();
            //设置汽车颜色
            color = call.getCar().getCar_color();
            // 设置订单总价
            price = call.getOrder().getTransaction_price();
            //设置车位数量
            number = "" + call.getCk_num();
            //设置时间段
            decade = call.getDecade();
            //设置剩余位置数量
            seat_num = ""+call.getResidue_num();
            // Runs only after id and every display field are set, so the deposit request and the
            // summary use the fetched values.
            initMoney();
            initView();
        }else {
            // On failure the error text is shown. If it is the authorization-expired message, the
            // login flag, uid, sid and push alias are cleared and the user is sent to login. All
            // three callbacks repeat this block.
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid","", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }
    @Override
    public void onGetdepositStart(@NonNull depositBean call) {
        if (call.getSucceed() == 1){
            // The deposit is shown and also kept as a string in reserve_price, which is later
            // forwarded to wait_Drivers_Activity.
            money.setText(call.getReserve_price());
            reserve_price = ""+call.getReserve_price();
        }else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid","", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }

    @Override
    public void onPaydepositStart(@NonNull paydepositBean call) {
        if (call.getSucceed() == 1) {
            // A non-null charge starts the Pingpp payment, whose result comes back through
            // onActivityResult with REQUEST_CODE_PAYMENT.
            charge = call.getCharge();
            if ( charge != null){
                Pingpp.createPayment(this,charge);
            }else {
                // A null charge is taken to mean the deposit is already settled. No payment is
                // started, and the user chooses where to go next.
                Toast.makeText(getBaseContext(),"定金已支付，您可以电话联系司机约定详细的出发时间和地点",Toast.LENGTH_LONG).show();
                CustomDialog16.Builder builder = new CustomDialog16.Builder(this);
                // Forwards the same extras, under the same keys, as the payment-success path, then
                // closes this screen. price and number are not forwarded.
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        Intent intent = new Intent(pay_Car_Money.this, wait_Drivers_Activity.class);
                        intent.putExtra("avator",avator);
                        intent.putExtra("name",name);
                        intent.putExtra("car_number",car_number);
                        intent.putExtra("car_type",car_type);
                        intent.putExtra("gender",gender);
                        intent.putExtra("moblie",moblie);
                        intent.putExtra("date",date);
                        intent.putExtra("address_from",address_from);
                        intent.putExtra("address_to",address_to);
                        intent.putExtra("id",id);
                        intent.putExtra("routeid",routeid);
                        intent.putExtra("reserve_price",reserve_price);
                        intent.putExtra("car_Color",color);
                        intent.putExtra("seat_num",seat_num);
                        intent.putExtra("decade", decade);
                        startActivity(intent);
                        pay_Car_Money.this.finish();
                        dialog.dismiss();
                    }
                });
                // The other choice opens the order list instead of the waiting screen and also
                // closes this screen.
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        startActivity(new Intent(pay_Car_Money.this,myOrderListView_Activity.class));
                        pay_Car_Money.this.finish();
                        dialog.dismiss();
                    }
                });
                Dialog dialog =  builder.create();
                dialog.show();
            }
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid","", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }

    //注意这层回调结果的处理
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is handled. Any other result code leaves the screen as it is, so the
            // user can submit again.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /**  处理返回值  "success" - 支付成功  "fail" - 支付失败  "cancel" - 取消支付  "invalid" - app未安装或不支持的支付渠道   */
                if(result.equals("success")){
                    // The data passed on here is the same as in the null-charge dialog. The keys
                    // must match what wait_Drivers_Activity reads.
                    ToastUtil.getNormalToast(getBaseContext(),"支付预定金成功，请等待司机到来");
                    Intent intent = new Intent(this, wait_Drivers_Activity.class);
                    intent.putExtra("avator",avator);
                    intent.putExtra("name",name);
                    intent.putExtra("car_number",car_number);
                    intent.putExtra("car_type",car_type);
                    intent.putExtra("gender",gender);
                    intent.putExtra("moblie",moblie);
                    intent.putExtra("date",date);
                    intent.putExtra("address_from",address_from);
                    intent.putExtra("address_to",address_to);
                    intent.putExtra("id",id);
                    intent.putExtra("routeid",routeid);
                    intent.putExtra("reserve_price",reserve_price);
                    intent.putExtra("car_Color",color);
                    intent.putExtra("seat_num",seat_num);
                    intent.putExtra("decade", decade);
                    startActivity(intent);
                    finish();
                } else if(result.equals("fail")){
                    // Fail, cancel and invalid only show a toast and keep the screen open, so the
                    // user can pick a channel and pay again.
                    ToastUtil.getNormalToast(getBaseContext(),"支付预定金失败，请检查网络后重新支付");
                } else if (result.equals("cancel")){
                    ToastUtil.getNormalToast(getBaseContext(),"您取消了支付");
                } else if (result.equals("invalid")){
                    ToastUtil.getNormalToast(getBaseContext(),"您未安装该支付的插件，请安装后重新支付");
                }
                data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg"); // 额外信息
            }
        }
    }
    /**
     * Removes the activity from the screen stack that onCreate pushed it onto.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so login
     * becomes the only activity and this one goes with the cleared task.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
