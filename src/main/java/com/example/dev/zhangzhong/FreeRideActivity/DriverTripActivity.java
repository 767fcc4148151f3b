/*
 * A base for screens that show an accepted ride order with its driver and trip card. initTrip
 * registers the screen with ActivityManager and then fills the protected fields. If the avator
 * extra is present, they come from the launch extras; if not, the order is fetched by order_id and
 * the fields are filled from the reply. Either way ends in initView, which subclasses may extend.
 * The back and call buttons are wired here. ended, cancelled and failed give subclasses one path
 * for a cancel or no-answer reply, and onDestroy removes the screen from ActivityManager.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.presenter.implement.GetDriversDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetDriversDetailView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已接单的顺风车订单（等待司机、行程中）：司机和行程卡片（布局 trip_driver_card），打电话给司机。
 * 数据来自传入的值（pay_Car_Money 传来的那些），只传 order_id 时向服务器取。
 */
public abstract class DriverTripActivity extends AutoLayoutActivity implements IGetDriversDetailView {
    protected String avator;//头像
    protected String name;//姓名
    protected String car_number;//车牌号
    protected String car_type;//车型
    protected String color;//车的颜色
    /**
     * Falls back to 2 when the launch extra is absent; the card set up here does not show it.
     */
    protected int gender;//性别
    protected String moblie;//司机电话
    protected String date;//出发时间
    protected String address_from;//起点
    protected String address_to;//终点
    protected String id;//订单id
    protected String routeid;//乘客的行程id
    protected String reserve_price;//定金
    protected String seat_num;//空余座位
    protected String decade;//时间段
    /**
     * Left null on the extras path; only the server reply sets it.
     */
    protected String driver_id;//司机id，只在向服务器取时有

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    /**
     * setContentView 之后调用
     */
    protected void initTrip() {
        // Pushed before anything else, so this screen is the current one even while its details
        // are still loading; onDestroy pops it.
        ActivityManager.getScreenManager().pushActivity(this);
        Intent intent = getIntent();
        // The avator extra decides where the data comes from: when it is absent, only order_id is
        // used, and every field comes from the server reply.
        if (intent.getStringExtra("avator") == null) {
            new GetDriversDetailPresenter(this, this).getdriversdetailAsyncTask(intent.getStringExtra("order_id"));
        } else {
            avator = intent.getStringExtra("avator");
            name = intent.getStringExtra("name");
            car_number = intent.getStringExtra("car_number");
            car_type = intent.getStringExtra("car_type");
            color = intent.getStringExtra("car_Color");
            gender = intent.getIntExtra("gender", 2);
            moblie = intent.getStringExtra("moblie");
            date = intent.getStringExtra("date");
            address_from = intent.getStringExtra("address_from");
            address_to = intent.getStringExtra("address_to");
            // On this path the order id is read from the id extra, while the fetch path takes its
            // order from order_id.
            id = intent.getStringExtra("id");
            routeid = intent.getStringExtra("routeid");
            reserve_price = intent.getStringExtra("reserve_price");
            seat_num = intent.getStringExtra("seat_num");
            decade = intent.getStringExtra("decade");
            // Runs only once the fields are set; on the fetch path it runs from
            // onGetdriversdetailStart instead.
            initView();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.send_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialling directly with ACTION_CALL needs the call-phone permission at run time;
                // the number is whatever moblie holds at the moment of the tap.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + moblie)));
            }
        });
    }

    /**
     * Subclasses can override this; they call super and then patch text for fields that may be
     * missing. A null field shows as the text null, so a null color puts "null·" before the car
     * type.
     */
    protected void initView() {
        mImageLoader.displayImage(avator, (CircleImageView) findViewById(R.id.circle_ImageView));
        text(R.id.detailname, name);
        text(R.id.car_Number, "·" + car_number);
        text(R.id.car_Type, color + "·" + car_type);
        text(R.id.sharing_Ride_Activity_Date, date);
        text(R.id.sharing_Ride_Activity_Address_Start, address_from);
        text(R.id.sharing_Ride_Activity_Address_End, address_to);
        text(R.id.pre_price, "定金" + reserve_price + "元");
    }

    private void text(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void onGetdriversdetailStart(@NonNull getdriversdetailBean call) {
        if (call.getSucceed() == 1) {
            // The avatar path from the reply is appended to a fixed prefix to form the image
            // address.
            avator = "http://api.rideshare.example/uploadFile/avatar" + call.getUser().getAvatar();
            name = call.getUser().getNickname();
            car_number = call.getCar().getLicense_plate();
            car_type = call.getCar().getCar_version();
            color = call.getCar().getCar_color();
            gender = call.getUser().getGender();
            moblie = call.getUser().getMobile();
            // The appointment time must be numeric text, because it is parsed to a long before it
            // is formatted.
            date = Date_Change_Util.getDateToString(Long.valueOf(call.getOrder().getAppointment_time()));
            // Location and destination are JSON texts whose building field gives the place name.
            // If parsing fails, the stack trace is printed; the name being read at that point, and
            // any after it, keep their earlier values (null on the first load), while the fields
            // below are still filled.
            try {
                address_from = new JSONObject(call.getOrder().getLocation()).getString("building");
                address_to = new JSONObject(call.getOrder().getDestination()).getString("building");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            id = "" + call.getOrder().getId();
            routeid = "" + call.getOrder().getCkshunfengche_id();
            reserve_price = call.getOrder().getReserve_price();
            seat_num = "" + call.getResidue_num();
            decade = call.getDecade();
            driver_id = "" + call.getUser().getId();
            // initView runs only after a successful reply; a failure leaves the card unfilled.
            initView();
        } else {
            failed(call.getError_desc());
        }
    }

    /**
     * 请求失败：提示原因，授权过期时退出登录
     */
    protected void failed(String error_desc) {
        // A single hook, so the failed replies handled in this class and in ended go through one
        // place that subclasses can override.
        ActivityUtils.failed(this, error_desc);
    }

    /**
     * 订单取消后回到首页
     */
    protected void cancelled() {
        ToastUtil.getNormalToast(getBaseContext(), "订单已取消");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP goes back to a running MainActivity and closes the screens above it; finish
        // then ends this one too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 取消订单或放弃等待的回复：成功就回首页
     */
    protected void ended(int succeed, String error_desc) {
        // Only succeed 1 counts; any other code, 0 included, shows the error, and the screen stays
        // open.
        if (succeed == 1) {
            cancelled();
        } else {
            failed(error_desc);
        }
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        // Shows only a network-failure toast, so on the fetch path the card stays empty.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pops this instance, so currentActivity no longer returns a destroyed screen.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
