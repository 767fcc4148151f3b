/*
 * Shows the fare for a finished free-ride trip, applies a coupon and sends the passenger's chosen
 * payment method to the server. Trip and driver details come from the launching intent, or, when
 * the intent has no avatar, from a driver-details request keyed by order_id. Either way initView
 * fills the header, and initAllPrice starts a chain: the fare callback requests a coupon, and the
 * coupon callback computes the amount due. Submitting sends the order id, pay code and coupon id.
 * The server then returns a charge for the Pingpp SDK, whose outcome arrives in onActivityResult,
 * or reports the fare as already paid.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Adapter.GroupAdapter5;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getcoupleBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.model.api.bean.gettourpriceBean;
import com.example.dev.zhangzhong.model.api.bean.strokepayBean;
import com.example.dev.zhangzhong.presenter.implement.GetCouplePresenter;
import com.example.dev.zhangzhong.presenter.implement.GetDriversDetailPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetTourPricePresenter;
import com.example.dev.zhangzhong.presenter.implement.StrokePayPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetCoupleView;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailView;
import com.example.dev.zhangzhong.presenter.view.IGetTourPriceView;
import com.example.dev.zhangzhong.presenter.view.IStrokePayView;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.CustomDialog11;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingplusplus.android.Pingpp;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLayoutActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for four presenters. Each presenter calls one of the on...Start methods with
 * its parsed bean, and those callbacks fill most of the fields below.
 */
public class pay_Feed extends AutoLayoutActivity implements View.OnClickListener,IStrokePayView,IGetTourPriceView,IGetCoupleView,IGetDriversDetailView {
    @Bind(R.id.circle_ImageView)
    CircleImageView circle_ImageView;
    @Bind(R.id.detailname)
    TextView detailname;//姓名
    @Bind(R.id.car_Number)
    TextView car_Number;//车牌号
    @Bind(R.id.car_Type)
    TextView car_Type;//车的类型
    @Bind(R.id.service_evaluation_item_xin)
    XLHRatingBar service_evaluation_item_xin;
    @Bind(R.id.order_num)
    TextView order_num2;

    @Bind(R.id.submit)
    Button submit;//提交


    @Bind(R.id.send_phone)
    LinearLayout send_phone;
    @Bind(R.id.more)
    RelativeLayout more;//更多
    @Bind(R.id.more_tv)
    TextView more_tv;//弹出界面
    @Bind(R.id.radio_group)
    RadioGroup radio_group;//支付方式




    @Bind(R.id.all_price)
    TextView all_price;//总金额
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;//返回
    @Bind(R.id.couple)
    TextView couple;//优惠券
    @Bind(R.id.real_price)
    TextView real_price;//实际支付金额
    @Bind(R.id.pre_price)
    TextView pre_price;//预定金额


    private StrokePayPresenter strokePayPresenter;
    private GetTourPricePresenter getTourPricePresenter;
    private GetCouplePresenter getCouplePresenter;
    /**
     * Fare from the tour-price callback. It stays 0.0 until that callback succeeds, and the coupon
     * callback subtracts from it, which is why the coupon request only starts after it is set.
     */
    private double allprice;//总金额


    /**
     * Stays null until a coupon callback succeeds; submit sends whatever it holds at the moment of
     * the tap.
     */
    private String couple_id;//优惠券编号


    private int gender;
    private String moblie;
    private String name;//姓名
    private String car_number;//车牌号
    private String car_type;//车的类型
    /**
     * Kept as text because it is shown as-is in pre_price, and parsed with Double.valueOf only
     * when the amount due is computed.
     */
    private String reserve_price;//预定金


    private String address_from;
    private String address_to;

    private String avator;//头像
    /**
     * Order id used by the fare request, the pay request and the more-menu adapter.
     */
    private String id;//订单编号
    private String routeid;
    private String date;//日期
    private String starnum;//星星数
    private String ordernum;//订单数
    private String driver_id;//司机ID
    private String color;

    /**
     * Created on the first tap of more and reused after that, together with view and lv_group.
     */
    private PopupWindow popupWindow;
    private List<String> groups;
    private ListView lv_group;

    private View view;
    /**
     * Null until a button in radio_group is checked; submit refuses to send while it is null.
     */
    String pay_code = null;

    private GetDriversDetailPresenter getDriversDetailPresenter;

    private ImageLoader mImageLoader = ImageLoader.getInstance();


    private String charge;

    /**
     * Icon resources handed to GroupAdapter5 together with the menu labels built in showWindow.
     */
    private int[] group_IV = new int[]{R.mipmap.icon_more_share, R.mipmap.icon_more_custom_service, R.mipmap.icon_more_complain, R.mipmap.icon_more_urgent};


    /**
     * ButterKnife.bind has to run right after setContentView, because the listeners below use the
     * bound fields. The push to ActivityManager here is paired with the pop in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay__feed);
        ButterKnife.bind(this);

        ActivityManager.getScreenManager().pushActivity(this);

        // A missing avatar extra sends the screen down the request path: only order_id is read
        // here. The details then arrive in onGetdriversdetailStart, which calls initView and
        // initAllPrice itself.
        if(getIntent().getStringExtra("avator") == null){
            getDriversDetailPresenter =new GetDriversDetailPresenter(this, this);
            getDriversDetailPresenter.getdriversdetailAsyncTask(getIntent().getStringExtra("order_id"));
        }else{
            initIntentData();
            initView();
            initAllPrice();
        }


        iv_back.setOnClickListener(this);
        more.setOnClickListener(this);
        submit.setOnClickListener(this);
        send_phone.setOnClickListener(this);


        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than the checkedId argument. After a
                // check change both name the same button, and any id not listed below leaves
                // pay_code as it was.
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
     * Called only from the fare callback, with the fare as text, so the server can pick a coupon
     * for that amount. The session uid and sid come from preferences.
     */
    public void initCouple(String price){
        getCouplePresenter = new GetCouplePresenter(this,this);
        getCouplePresenter.getcoupleAsyncTask(PreferenceUtil.getValue("uid",this),PreferenceUtil.getValue("sid",this),price);
    }


    /**
     * id must already be set, which is why both the intent branch of onCreate and the details
     * callback call this only after filling the fields.
     */
    public void initAllPrice(){
        getTourPricePresenter = new GetTourPricePresenter(this, this);
        getTourPricePresenter.gettourpriceAsyncTask(id);
    }

    /**
     * Copies the trip extras into fields. Missing string extras become null, and gender falls back
     * to 2. The keys match those put into the evaluation intent on payment success, except that
     * money is added there and driver_id, reserve_price and car_Color are not.
     */
    public void initIntentData(){
        Intent intent = getIntent();
        avator = intent.getStringExtra("avator");//头像
        name = intent.getStringExtra("name");//姓名
        car_number = intent.getStringExtra("car_number");//车牌号
        car_type = intent.getStringExtra("car_type");//车的类型

        gender = intent.getIntExtra("gender", 2);//性别
        moblie = intent.getStringExtra("moblie");//电话
        date = intent.getStringExtra("date");//日期
        address_from = intent.getStringExtra("address_from");
        address_to = intent.getStringExtra("address_to");
        id = intent.getStringExtra("id");//订单编号
        routeid = intent.getStringExtra("routeid");
        starnum = intent.getStringExtra("rate");//星星数
        ordernum = intent.getStringExtra("order_num");//订单数
        driver_id = intent.getStringExtra("driver_id");//司机ID
        reserve_price = intent.getStringExtra("reserve_price");//预定金
        color = intent.getStringExtra("car_Color");

    }


    /**
     * Reads the fields filled by initIntentData or the details callback, so it must run after one
     * of them.
     */
    public void initView(){
        // The shared ImageLoader loads the avatar asynchronously, so the picture can appear after
        // the text fields.
        mImageLoader.displayImage(avator, circle_ImageView);
        detailname.setText(name);
        car_Number.setText("·" + car_number);
        // Colour and model are joined by a middle dot, e.g. color "white" and car_type "Sedan"
        // give "white·Sedan"; a null value prints as "null".
        car_Type.setText(color + "·" + car_type);

        // The driver's rating ("rate", or comment_goodrate from the server) as selected stars.
        service_evaluation_item_xin.setCountSelected(starnum == null ? 0 : Math.round(Float.parseFloat(starnum)));

        // The level text is fixed and does not come from the driver data.
        order_num2.setText("司机等级:vip1");
        // The reservation fee is shown as a deduction, e.g. reserve_price "20" gives "-20元".
        pre_price.setText("-"+reserve_price+"元");
    }


    /**
     * Handles the four click listeners set in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Blocks the pay request until a method is picked; couple_id can still be null at
                // this point if no coupon was granted.
                if (pay_code == null) {
                    ToastUtil.getToast(this, R.string.no_choose_way);
                    return;
                }
                // A new presenter is made on each tap, so repeated taps each start their own
                // request.
                strokePayPresenter=new StrokePayPresenter(this,this);
                strokePayPresenter.strokepayAsyncTask(PreferenceUtil.getValue("uid",this), PreferenceUtil.getValue("sid",this), id, pay_code,couple_id);
                break;
            case R.id.more:
                showWindow(more_tv);
                break;
            case R.id.send_phone:
                // ACTION_CALL dials at once instead of opening the dialer, so it depends on the
                // call-phone permission being granted.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + moblie)));
                break;

        }

    }

    /**
     * Builds the drop-down menu once and then reuses it, so the adapter keeps the driver_id and id
     * values present at the first tap.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            groups.add("分享行程");
            groups.add("客服");
            groups.add("投诉");

            lv_group.setAdapter(new GroupAdapter5(this,groups,group_IV,driver_id,id));
            // 创建一个PopuWIndow对象
            popupWindow = new PopupWindow(view, 250, 485);
        }

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // A non-null background is what lets the popup react to outside touches and close, which
        // setOutsideTouchable relies on in older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The x offset centres the 250-pixel-wide popup on the screen. On a 1080-pixel-wide screen
        // it is 1080/2 - 250/2 = 415, which showAsDropDown applies relative to the anchor's left
        // edge.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 水平居中显示
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // 显示窗口
        popupWindow.showAsDropDown(parent, xPos, 0);
        // Set again on every show, replacing the previous listener; it only dismisses the popup.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭popu窗口
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
    }

    /*
         * 回收Activity资源
         */
    @Override
    protected void onDestroy() {
        // Removes this activity from ActivityManager's stack, balancing the push in onCreate.
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void onAccessTokenError(Throwable error) {
        // Only shows a network-error toast; no field or view is reset, so the screen keeps
        // whatever values it had.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onGetdriversdetailStart(@NonNull getdriversdetailBean call) {
        if (call.getSucceed() == 1) {
            // The avatar path from the server is appended to a fixed upload prefix to form the URL
            // given to ImageLoader.
            avator = "http://api.example/uploadFile/avatar"+call.getUser().getAvatar();//头像
            name = call.getUser().getNickname();//姓名
            car_number = call.getCar().getLicense_plate();//车牌号
            car_type = call.getCar().getCar_version();//车的类型

            gender = call.getUser().getGender();//性别
            moblie = call.getUser().getMobile();//电话
            // Long.valueOf needs a numeric appointment_time; Date_Change_Util turns it into
            // display text.
            date = Date_Change_Util.getDateToString(Long.valueOf(call.getOrder().getAppointment_time()));//日期
            ordernum = call.getOrder_num()+"";//订单数
            reserve_price = call.getOrder().getReserve_price();
            try {
                // location and destination are JSON strings whose building entry is the place
                // name. If parsing fails, the stack trace is printed and the address keeps its
                // previous value.
                address_from = new JSONObject(call.getOrder().getLocation()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                address_to = new JSONObject(call.getOrder().getDestination()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Numeric ids are turned into strings with +"" because the requests and intent extras
            // use strings.
            id = call.getOrder().getId()+"";//订单编号
            routeid = call.getOrder().getCkshunfengche_id()+"";

            driver_id = call.getUser().getId()+"";//司机ID
            starnum = call.getUser().getComment_goodrate();//星星数

            color = call.getCar().getCar_color();//颜色
            // Both calls run only after every field is set: initView reads those fields, and
            // initAllPrice needs id.
            initView();
            initAllPrice();

        }else{
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());

            // On the authorization-expired message, the login flag and session ids are wiped and
            // the push alias is cleared before backToHome2 resets the task to the login screen.
            // The same block appears in all four server callbacks.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }

    @Override
    public void onGetCoupleStart(@NonNull getcoupleBean call) {
        if (call.getSucceed() == 1) {
            // Keeps the coupon id for the pay request and shows the coupon value as a deduction.
            couple_id = call.getCoupon_id()+"";
            couple.setText("-"+call.getValue()+"元");
            // BigDecimal values built from Double.toString keep the subtraction decimal. With
            // allprice 100.5, a coupon of 10 and reserve_price "20.3", the result shown is 70.2,
            // whereas plain double arithmetic can leave binary remainders such as
            // 0.19999999999999998 for 0.3 - 0.1.
            BigDecimal total = new BigDecimal(Double.toString(allprice));
            BigDecimal coupon = new BigDecimal(Double.toString(Double.valueOf(""+call.getValue())));
            BigDecimal reserve = new BigDecimal(Double.toString(Double.valueOf(reserve_price)));
            // Amount due = fare - coupon - reservation. This is the only place real_price is set,
            // so if the coupon reply fails, real_price keeps its layout text.
            real_price.setText(total.subtract(coupon).subtract(reserve).doubleValue()+"");
        }else{
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());

            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }

    @Override
    public void onGetTourPriceStart(@NonNull gettourpriceBean call) {
        if (call.getSucceed() == 1) {
            // Stores the fare before requesting a coupon, because onGetCoupleStart subtracts from
            // allprice.
            allprice = call.getPrice();
            all_price.setText(call.getPrice()+"元");
            initCouple(call.getPrice()+"");
        }else{
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());

            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }else{
                // Any other failure shows 0 as the fare and skips the coupon request, so the
                // amount due is never computed.
                all_price.setText("0");
            }
        }
    }

    @Override
    public void onStrokePayStart(@NonNull strokepayBean call) {
        if (call.getSucceed() == 1) {
            // A non-null charge is handed to the Pingpp SDK. A null charge takes the branch that
            // reports the fare as paid without any client-side payment step.
            charge=call.getCharge();
            //支付界面
            if (charge!=null){
                // Opens the payment flow; its outcome comes back to onActivityResult under
                // Pingpp.REQUEST_CODE_PAYMENT.
                Pingpp.createPayment(pay_Feed.this, charge);
            }else {
                ToastUtil.getNormalToast(getBaseContext(), "支付车费尾款成功");

                // The positive button opens the evaluation screen with the trip fields and the
                // amount paid; the negative button returns to MainActivity.
                CustomDialog11.Builder builder= new CustomDialog11.Builder(pay_Feed.this);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent=new Intent(pay_Feed.this,evalute_Activity.class);
                        intent.putExtra("avator",avator);//头像
                        intent.putExtra("name",name);//姓名
                        intent.putExtra("car_number",car_number);//车牌号
                        intent.putExtra("car_type",car_type);//车的类型
                        intent.putExtra("gender",gender);//性别
                        intent.putExtra("moblie",moblie);//电话
                        intent.putExtra("date",date);//日期
                        intent.putExtra("address_from",address_from);
                        intent.putExtra("address_to",address_to);
                        intent.putExtra("id",id);//订单编号
                        intent.putExtra("routeid",routeid);
                        intent.putExtra("rate",starnum);//星星数
                        intent.putExtra("order_num",ordernum);//订单数
                        // money is the text currently shown in real_price, i.e. the computed
                        // amount due, not allprice.
                        intent.putExtra("money",real_price.getText().toString());//优惠价
                        startActivity(intent);

                        // Finishing here removes the payment screen, so going back from the
                        // evaluation screen does not land on it.
                        finish();
                    }
                });
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        backToHome();
                    }
                });
                Dialog dialog = builder.create();
                dialog.show();
            }
        }else{
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());

            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the share SDK first; after that, only payment results are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // pay_result holds the outcome string compared below; a value not in that list
                // shows no message.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */

                if (result.equals("success")){
                    //支付成功转到评价界面
                    ToastUtil.getNormalToast(getBaseContext(), "支付车费尾款成功");
                    // Same dialog flow as the null-charge branch of onStrokePayStart.
                    CustomDialog11.Builder builder= new CustomDialog11.Builder(pay_Feed.this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent=new Intent(pay_Feed.this,evalute_Activity.class);
                            intent.putExtra("avator",avator);//头像
                            intent.putExtra("name",name);//姓名
                            intent.putExtra("car_number",car_number);//车牌号
                            intent.putExtra("car_type",car_type);//车的类型
                            intent.putExtra("gender",gender);//性别
                            intent.putExtra("moblie",moblie);//电话
                            intent.putExtra("date",date);//日期
                            intent.putExtra("address_from",address_from);
                            intent.putExtra("address_to",address_to);
                            intent.putExtra("id",id);//订单编号
                            intent.putExtra("routeid",routeid);
                            intent.putExtra("rate",starnum);//星星数
                            intent.putExtra("order_num",ordernum);//订单数
                            intent.putExtra("money",real_price.getText().toString());//优惠价
                            startActivity(intent);

                            finish();
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            backToHome();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();

                 }else if (result.equals("fail")){
                    ToastUtil.getNormalToast(getBaseContext(), "支付车费尾款失败，请检查网络后重新支付");
                }else if (result.equals("cancel")){
                    ToastUtil.getNormalToast(getBaseContext(), "您取消了支付");
                }else if  (result.equals("invalid")){
                    ToastUtil.getNormalToast(getBaseContext(), "您未安装该支付的插件，请安装后重新支付");
                }
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息

            }
        }
    }


    /**
     * CLEAR_TOP finishes the activities above an existing MainActivity and brings it forward. This
     * screen is not finished explicitly, so it closes only if it sits above MainActivity.
     */
    protected void backToHome(){
        Intent intent=new Intent(this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * NEW_TASK with CLEAR_TASK discards the whole task, so the login screen becomes its only
     * activity and back cannot return to this screen.
     */
    protected void backToHome2(){
        Intent intent=new Intent(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
