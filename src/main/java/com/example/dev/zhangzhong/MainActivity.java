/*
 * Home screen. A logged-out user is sent to login; otherwise it sets up the menu clicks, the
 * city-car fragment and a single location fix whose city is saved as now_City. onCreate asks for
 * the unread message count and any ongoing order, and onStart reloads the current route each time
 * the screen comes back. Every failed reply goes through onError, which logs out when the
 * authorization has expired. An ongoing order opens its screen by status, and the current route
 * appears as a line that opens route_Detail_Activity.
 */
package com.example.dev.zhangzhong;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.dev.zhangzhong.CityCarActivity.pay_Car_Money2;
import com.example.dev.zhangzhong.CityCarActivity.wait_Answer_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.introduced_DifferentCity_Line;
import com.example.dev.zhangzhong.FreeRideActivity.myOrderListView_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.pay_Car_Money;
import com.example.dev.zhangzhong.FreeRideActivity.pay_Feed;
import com.example.dev.zhangzhong.FreeRideActivity.route_Detail_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.servicing_For_You;
import com.example.dev.zhangzhong.FreeRideActivity.usedRouteActivity;
import com.example.dev.zhangzhong.FreeRideActivity.wait_Drivers_Activity;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MainFragment.CityCar;
import com.example.dev.zhangzhong.leftActivity.IntroducedActivity;
import com.example.dev.zhangzhong.leftActivity.MyInformationActivity;
import com.example.dev.zhangzhong.leftActivity.SettingActivity;
import com.example.dev.zhangzhong.leftActivity.myWalletActivity;
import com.example.dev.zhangzhong.model.api.bean.getmyingorderBean;
import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;
import com.example.dev.zhangzhong.model.api.bean.getunreadmessagecountBean;
import com.example.dev.zhangzhong.presenter.implement.GetMyIngOrderPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetUnReadMessageCountPresenter;
import com.example.dev.zhangzhong.presenter.implement.GetmynowroutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetMyIngOrderView;
import com.example.dev.zhangzhong.presenter.view.IGetmynowrouteView;
import com.example.dev.zhangzhong.presenter.view.IGetunreadmessagecountView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.example.dev.zhangzhong.util.systemMessagelist;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 启动界面（主界面）：未登录时去登录；城际车页面、各界面的入口、未读消息数、我当前的行程、进行中的订单，
 * 并定位当前城市（now_City）
 */
public class MainActivity extends AutoLayoutActivity implements AMapLocationListener, IGetunreadmessagecountView,
        IGetmynowrouteView, IGetMyIngOrderView, View.OnClickListener {
    /**
     * Null when onCreate returned early for login, which is why onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;
    private TextView main_message;
    private TextView main_now_route;
    /**
     * 我当前的行程，没有时为null
     */
    private getmyroutelistBean.ShunfengchesBean nowRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView. The early return leaves this screen with no layout,
        // listeners, location client or requests.
        if (!PreferenceUtil.getValueB("isLogin", this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ActivityManager.getScreenManager().pushActivity(this);
        //注册送的优惠券
        String couple = getIntent().getStringExtra("couple");
        // Shown only when the intent carries this extra.
        if (couple != null) {
            new AlertDialog.Builder(this).setTitle("新用户福利").setMessage(couple)
                    .setPositiveButton("知道了", null).show();
        }
        main_message = (TextView) findViewById(R.id.main_message);
        main_now_route = (TextView) findViewById(R.id.main_now_route);
        // All entries share onClick, which picks the target screen by view id.
        for (int id : new int[]{R.id.main_orders, R.id.main_wallet, R.id.main_introduced,
                R.id.main_free_routes, R.id.main_publish_free, R.id.main_now_route, R.id.main_information,
                R.id.main_setting, R.id.main_message}) {
            findViewById(id).setOnClickListener(this);
        }
        // Only on a fresh start. After recreation the fragment manager restores CityCar itself,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_page, CityCar.newInstance(0)).commit();
        }
        //定位一次，记下所在城市
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // One fix only, so the listener saves the city once and receives no further updates.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

        String uid = PreferenceUtil.getValue("uid", this);
        String sid = PreferenceUtil.getValue("sid", this);
        new GetUnReadMessageCountPresenter(this, this).getunreadmessagecountAsyncTask(uid, sid);
        // These two requests run once per creation. The current route is requested in onStart,
        // which also runs after this.
        new GetMyIngOrderPresenter(this, this).getmyingorderAsyncTask(uid, sid);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 每次回到首页都重新读我当前的行程（发布或取消行程后会变）
        new GetmynowroutePresenter(this, this).getmynowrouteAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), "0");
        // 看过消息后（systemMessagelist 置 read2 为 "1"）重新读未读数
        if ("1".equals(PreferenceUtil.getValue("read2", this))) {
            PreferenceUtil.setEdit("read2", "0", this);
            new GetUnReadMessageCountPresenter(this, this).getunreadmessagecountAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means the fix succeeded. On failure the previously saved now_City is kept.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            PreferenceUtil.setEdit("now_City", amapLocation.getCity(), this);
        }
    }

    @Override
    public void onGetUnreadMessageCountStart(@NonNull getunreadmessagecountBean call) {
        if (call.getSucceed() == 1) {
            // Zero unread shows the plain label; 5 unread gives 消息(5).
            main_message.setText(call.getUnread() > 0 ? "消息(" + call.getUnread() + ")" : "消息");
        } else {
            onError(call.getError_desc());
        }
    }

    @Override
    public void onGetmynowrouteStart(@NonNull getmyroutelistBean call) {
        if (call.getSucceed() != 1) {
            onError(call.getError_desc());
            return;
        }
        // Only the first route is used as the current one. Its id is saved under nowmyroute, or an
        // empty string is saved when there is none.
        if (call.getShunfengches().size() > 0) {
            nowRoute = call.getShunfengches().get(0);
            PreferenceUtil.setEdit("nowmyroute", nowRoute.getId() + "", this);
            main_now_route.setText("我的行程：" + Date_Change_Util.getDateToString(nowRoute.getStart_time()) + "  "
                    + nowRoute.getOrigin() + " → " + nowRoute.getDestination());
            main_now_route.setVisibility(View.VISIBLE);
        } else {
            nowRoute = null;
            PreferenceUtil.setEdit("nowmyroute", "", this);
            // Hidden whenever nowRoute is null, so the click that reads nowRoute in nowRouteExtras
            // cannot happen then.
            main_now_route.setVisibility(View.GONE);
        }
    }

    /**
     * 我当前行程的详情（route_Detail_Activity）要的数据
     */
    private Intent nowRouteExtras() {
        // Has no target class; onClick sets route_Detail_Activity on it before starting.
        Intent intent = new Intent();
        intent.putExtra("date", Date_Change_Util.getDateToString(nowRoute.getStart_time()));
        intent.putExtra("address_from", nowRoute.getOrigin());
        intent.putExtra("address_to", nowRoute.getDestination());
        intent.putExtra("number", nowRoute.getSeat_num() + "");
        intent.putExtra("system_price", nowRoute.getReference_price());
        // A missing custom price is sent as an empty string instead of null.
        intent.putExtra("customize_price", nowRoute.getPrice() == null ? "" : nowRoute.getPrice());
        intent.putExtra("id", nowRoute.getId());
        return intent;
    }

    @Override
    public void onGetMyIngOrderStart(@NonNull getmyingorderBean call) {
        if (call.getSucceed() != 1) {
            onError(call.getError_desc());
            return;
        }
        // 有进行中的订单时按状态打开它的界面，同我的订单列表（myOrderListView_Activity）
        if (call.getOrder_id() == 0) {
            return;
        }
        // Stays null for statuses with no screen here, including any status outside 0 to 3, and
        // then nothing is opened.
        Class<?> screen = null;
        switch (call.getOrder_status()) {
            case 0://客户发单：城际车先付订金再等司机答复
                // At status 0 only service type 12 opens a screen: an unpaid deposit (0) opens
                // pay_Car_Money2, otherwise wait_Answer_Activity opens. Other types only get a
                // toast.
                if (call.getService_type() == 12) {
                    screen = call.getReserve_pay_satus() == 0 ? pay_Car_Money2.class : wait_Answer_Activity.class;
                } else {
                    ToastUtil.getNormalToast(this, "您已发出了该单，请耐心等待司机答复！");
                }
                break;
            case 1://已确认接单：未付订金去支付，已付等司机
                // For example, status 1 with reserve_pay_satus 0 opens pay_Car_Money; any other
                // payment value opens wait_Drivers_Activity.
                screen = call.getReserve_pay_satus() == 0 ? pay_Car_Money.class : wait_Drivers_Activity.class;
                break;
            case 2://进行中
                screen = servicing_For_You.class;
                break;
            case 3://已完成，付车费
                screen = pay_Feed.class;
                break;
        }
        if (screen != null) {
            // Every target screen receives the order id as a string under order_id.
            startActivity(new Intent(this, screen).putExtra("order_id", call.getOrder_id() + ""));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_orders://我的订单
                startActivity(new Intent(this, myOrderListView_Activity.class));
                break;
            case R.id.main_wallet://钱包
                startActivity(new Intent(this, myWalletActivity.class));
                break;
            case R.id.main_introduced://推荐有奖
                startActivity(new Intent(this, IntroducedActivity.class));
                break;
            case R.id.main_free_routes://顺风车常用路线
                startActivity(new Intent(this, usedRouteActivity.class));
                break;
            case R.id.main_publish_free://发布顺风车
                startActivity(new Intent(this, introduced_DifferentCity_Line.class));
                break;
            case R.id.main_information://个人资料
                startActivity(new Intent(this, MyInformationActivity.class));
                break;
            case R.id.main_setting://设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.main_message://系统消息
                startActivity(new Intent(this, systemMessagelist.class));
                break;
            case R.id.main_now_route://我当前的行程
                // Reachable only while the route line is visible, that is, while nowRoute is set.
                startActivity(nowRouteExtras().setClass(this, route_Detail_Activity.class));
                break;
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // Only shows a message; unlike onError, this never logs out.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    /**
     * 授权过期时退出登录，其他错误提示出来
     */
    private void onError(String error_desc) {
        // Any message other than the expired-authorization text is simply shown.
        if (!"授权过期".equals(error_desc)) {
            ToastUtil.getNormalToast(this, error_desc);
        } else if (!isFinishing()) {
            PreferenceUtil.setEditB("isLogin", false, this);
            PreferenceUtil.setEdit("uid", "", this);
            PreferenceUtil.setEdit("sid", "", this);
            // The push alias is reset to empty along with the stored login, uid and sid.
            MyApplication.getInstance().setJpushAlias("");
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every screen in the task, so going back from login
            // cannot return to a logged-in screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client. It is null when the login check finished the screen early.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        ActivityManager.getScreenManager().popActivity(this);
    }
}
