/*
 * Shows one free-ride order's driver, plate and price, and lets the passenger rate and comment on
 * it or view an existing rating read-only. onCreate picks the data source: when the intent carries
 * an avatar extra, initIntentData copies the extras into fields and initView draws them; otherwise
 * presenters fetch the driver details, plus the stored comment in read-only mode, and their
 * callbacks fill the same fields before calling initView. Submitting sends the order id, star
 * count and text through EvalutePresenter. Each failing callback shows the server's error, and on
 * an expired-authorization message clears the login state and restarts at the login screen.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.evaluteBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.model.api.bean.getevaluteBean;
import com.example.dev.zhangzhong.presenter.implement.EvalutePresenter;
import com.example.dev.zhangzhong.presenter.implement.GetDriversDetailPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetEvalutePresenter;
import com.example.dev.zhangzhong.presenter.view.IEvaluteView;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailView;
import com.example.dev.zhangzhong.presenter.view.IGetEvaluteView;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

///免费乘车评价司机的界面

public class evalute_Activity extends AutoLayoutActivity implements View.OnClickListener, IEvaluteView, IGetDriversDetailView,IGetEvaluteView {

    /**
     * The bound fields below are assigned by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @Bind(R.id.zuche_weipingjia_commit)
    TextView submit;//提交按钮
    @Bind(R.id.circle_ImageView)
    CircleImageView circle_ImageView;//司机头像
    @Bind(R.id.detailname)
    TextView detailname;//司机名字
    @Bind(R.id.car_Number)
    TextView car_Number;//汽车车牌号
    @Bind(R.id.order_num)
    TextView order_num2;//司机等级
    @Bind(R.id.edit)
    EditText edit;//编辑评价的输入框
    @Bind(R.id.edit_content)
    TextView edit_content;//显示评价内容
    /**
     * Editable star bar whose selected count is sent on submit; read-only mode hides it and shows
     * route_finish_details_myratingbar2 instead.
     */
    @Bind(R.id.route_finish_details_myratingbar)
    XLHRatingBar route_finish_details_myratingbar;
    @Bind(R.id.route_finish_details_myratingbar2)
    XLHRatingBar route_finish_details_myratingbar2;//自定义的评星
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;//退出评价窗体的Button
    @Bind(R.id.pay_price)
    TextView pay_price;//订单价格

    /**
     * The fields from here down hold the order being shown, filled either from intent extras or
     * from the driver-detail response; initView reads only avator, name, car_number and price.
     */
    private String avator;//司机头像
    private String name;//司机姓名
    private String car_number;//汽车车牌
    private int gender;//司机性别
    private String moblie;//司机电话
    private String date;//服务时间
    private String address_from;//起点
    private String address_to;//终点
    /**
     * Order id sent on submit; set by initIntentData or by onGetdriversdetailStart, depending on
     * the path onCreate took.
     */
    private String id;//订单id
    private String routeid;//行程Id
    private String starnum;//星级
    private String ordernum;
    private String driver_id;//司机id
    private String comment;//评论
    private String price;//订单价格
    private EvalutePresenter evalutePresenter;//评价专线的
    private ImageLoader mImageLoader = ImageLoader.getInstance();//加载到ImageVIew上的图片加载器
    private GetDriversDetailPresenter getDriversDetailPresenter;//专线司机详情
    private GetEvalutePresenter getEvalutePresenter;//获取专线订单评论


    //创建安卓生命周期的可视化的界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, since bind finds every required
        // view in it.
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        //加到Activity的管理队列
        ActivityManager.getScreenManager().pushActivity(this);
        //判断是否传过来对象
        if (getIntent().getStringExtra("avator") == null) {
            //判断是否隐藏评价输入框和提交按钮,1隐藏.0 是不隐藏
            if(getIntent().getIntExtra("yincang",0)==1){
                submit.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                edit_content.setVisibility(View.VISIBLE);
                route_finish_details_myratingbar.setVisibility(View.GONE);
                route_finish_details_myratingbar2.setVisibility(View.VISIBLE);
                getEvalutePresenter=new GetEvalutePresenter(this,this);
                // uid and sid from preferences identify the user and order_id picks the order; the
                // result arrives in onGetevaluteStart.
                getEvalutePresenter.getevaluteAsyncTask(PreferenceUtil.getValue("uid",this),
                        PreferenceUtil.getValue("sid",this),
                        getIntent().getStringExtra("order_id"));
            }

            // Runs in both fetch modes; the response arrives in onGetdriversdetailStart, which
            // fills the fields and calls initView.
            getDriversDetailPresenter = new GetDriversDetailPresenter(this, this);
            //获取专线司机详情,传去订单id
            getDriversDetailPresenter.getdriversdetailAsyncTask(getIntent().getStringExtra("order_id"));
        } else {
            //读取Intent传来的数据
            initIntentData();
            //显示数据到界面上
            initView();
        }

        //注册到按钮监听器
        submit.setOnClickListener(this);
        // Both listeners are registered in every mode; in read-only mode the submit button is
        // hidden, so only back can be tapped.
        iv_back.setOnClickListener(this);
    }

    //读取Intent传来的数据
    public void initIntentData() {
        Intent intent = getIntent();
        avator = intent.getStringExtra("avator");//获得司机头像
        name = intent.getStringExtra("name");
        car_number = intent.getStringExtra("car_number");
        // Gender falls back to 2 when the extra is missing.
        gender = intent.getIntExtra("gender", 2);
        moblie = intent.getStringExtra("moblie");
        date = intent.getStringExtra("date");
        address_from = intent.getStringExtra("address_from");
        address_to = intent.getStringExtra("address_to");
        id = intent.getStringExtra("id");
        routeid = intent.getStringExtra("routeid");
        starnum = intent.getStringExtra("rate");
        ordernum = intent.getStringExtra("order_num");
        driver_id = intent.getStringExtra("driver_id");
        price = intent.getStringExtra("money");
    }

    //加载图片(加载到ImageVIew中),并显示司机和订单信息
    public void initView() {
        mImageLoader.displayImage(avator, circle_ImageView);
        //显示司机名字
        detailname.setText(name);
        //显示汽车车牌
        car_Number.setText("·" + car_number);
        //显示司机等级
        order_num2.setText("司机等级:vip1");
        //显示订单价格
        pay_price.setText(price);
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in onCreate reach this handler, so default does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            //提交评论
            case R.id.zuche_weipingjia_commit:
                //提交专线司机评论,订单Id,评星,评论内容,用户id,用户sid
                evalutePresenter=new EvalutePresenter(this,this);
                // A new presenter is made per tap, so each tap sends its own request. The star
                // count is turned into a string by concatenation, e.g. 4 selected stars send "4",
                // and the text may be empty.
                evalutePresenter.evaluteAsyncTask(id,""+route_finish_details_myratingbar.getCountSelected(),edit.getText().toString(),
                        PreferenceUtil.getValue("uid",this),PreferenceUtil.getValue("sid",this));
                break;
            default:
                break;
        }
    }

    //提交后退到首页
    protected void backToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing MainActivity in the stack, this
        // screen included, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    //网络访问链接失败
    @Override
    public void onAccessTokenError(Throwable throwable) {
        // The one handler for network failure: it only shows a toast and leaves the screen as it
        // is.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    //获取专线评论的请求开始,如果评论为空,"",否则显示评论内容
    @Override
    public void onGetevaluteStart(@NonNull getevaluteBean call) {
        // A succeed value of 1 marks success; any other value goes to the error branch.
        if (call.getSucceed() == 1) {
            if(call.getComment()==null){
                // With no stored comment the read-only bar shows zero stars and the text is left
                // empty.
                route_finish_details_myratingbar2.setCountSelected(0);
                edit_content.setText("");
            }else{
                route_finish_details_myratingbar2.setCountSelected(call.getComment().getRank());
                // Concatenation with "" turns the content into a String; a null content would show
                // as the text null.
                edit_content.setText(""+call.getComment().getContent());
            }
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // The order matters: the login flag, uid, sid and push alias are all cleared before
            // backToHome2 opens the login screen, so it starts logged out.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }

    //专线司机详情请求开始
    @Override
    public void onGetdriversdetailStart(@NonNull getdriversdetailBean call) {
        if (call.getSucceed() == 1) {
            //显示司机详情
            avator = "http://api.rideshare.example/uploadFile/avatar" + call.getUser().getAvatar();
            name = call.getUser().getNickname();
            car_number = call.getCar().getLicense_plate();
            gender = call.getUser().getGender();
            moblie = call.getUser().getMobile();
            date = call.getOrder().getAppointment_time();
            try {
                // Location and destination arrive as JSON strings and only their building field is
                // kept; on a parse error the exception is printed and the field keeps its previous
                // value.
                address_from = new JSONObject(call.getOrder().getLocation()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                address_to = new JSONObject(call.getOrder().getDestination()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Numeric ids are turned into strings by concatenation, matching the string form read
            // from extras.
            id = call.getOrder().getId() + "";
            routeid = call.getOrder().getCkshunfengche_id() + "";
            starnum = call.getUser().getComment_goodrate() + "";
            ordernum = call.getOrder_num() + "";
            driver_id = call.getUser().getId() + "";
            price = call.getOrder().getTransaction_price();
            // The comment is stored but initView does not display it.
            comment = call.getComment();
            // Redraws only after every field is set, so the screen shows the fetched values
            // together.
            initView();
        } else {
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

    //安卓生命周期值销毁该活动
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity in onCreate so the manager no longer tracks this screen.
        ActivityManager.getScreenManager().popActivity(this);
    }

    //提交评论请求开始
    @Override
    public void onEvaluteStart(@NonNull evaluteBean call) {
        if(call.getSucceed()==1){
            ToastUtil.getNormalToast(this,"恭喜您，评论成功！");
            // The success toast is shown before leaving; backToHome then clears this screen off
            // the stack.
            backToHome();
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

    //退到登录页面
    protected void backToHome2(){
        Intent intent=new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the whole task, so pressing back on the login screen
        // cannot return to this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
