package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.ExpressCarActivity.search_End;
import com.example.dev.zhangzhong.ExpressCarActivity.search_Start;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getpriceBean;
import com.example.dev.zhangzhong.model.api.bean.publishShunfengcheBean;
import com.example.dev.zhangzhong.presenter.implement.GetPricePresenter;
import com.example.dev.zhangzhong.presenter.implement.PublishShunfengchePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetpriceView;
import com.example.dev.zhangzhong.presenter.view.IPublishshunfengcheView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 发布顺风车行程（乘客）：起点终点（搜索或常用路线）、出发时间、人数、驾龄要求，系统按路线距离算价，
 * 也可自己出价；发布后去看合适的车主行程（search_listview_Activity）。
 */
public class introduced_DifferentCity_Line extends AutoLayoutActivity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener, IGetpriceView, IPublishshunfengcheView {
    private static final int REQUEST_START = 1, REQUEST_END = 2, REQUEST_USED_ROUTE = 3;

    @Bind(R.id.kuai_pop_start)
    TextView kuai_pop_start_;
    @Bind(R.id.kuai_pop_end)
    TextView kuai_pop_end_;
    @Bind(R.id.time2)
    TextView time2_;
    @Bind(R.id.submit)
    Button submit_;
    @Bind(R.id.people_Number)
    EditText people_number_;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.customize_Price)
    EditText customize_Price;
    @Bind(R.id.usedRoute_RL)
    RelativeLayout usedRoute_RL;
    @Bind(R.id.time_LL)
    LinearLayout time_LL;
    @Bind(R.id.driver_Experience)
    EditText driver_Experience;

    //起点终点（经纬度为字符串）
    private String address_start, start_lon, start_lat, address_end, end_lon, end_lat;
    //路线距离（公里）、时长（秒）和系统价
    private String distance;
    private int duration;
    private String system_price;
    private RouteSearch mRouteSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced__different_city__line);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        kuai_pop_start_.setOnClickListener(this);
        kuai_pop_end_.setOnClickListener(this);
        usedRoute_RL.setOnClickListener(this);
        time_LL.setOnClickListener(this);
        submit_.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        //从常用路线进入时带着路线
        if (getIntent().getStringExtra("address_start") != null) {
            setRoute(getIntent());
        }
    }

    /**
     * 常用路线（usedRouteActivity 传来或返回的）
     */
    private void setRoute(Intent data) {
        address_start = data.getStringExtra("address_start");
        start_lat = data.getStringExtra("start_lat");
        start_lon = data.getStringExtra("start_lon");
        address_end = data.getStringExtra("address_end");
        end_lat = data.getStringExtra("end_lat");
        end_lon = data.getStringExtra("end_lon");
        kuai_pop_start_.setText(address_start);
        kuai_pop_end_.setText(address_end);
        searchRoute();
    }

    /**
     * 起点终点都有了：算驾车路线，按距离取系统价
     */
    private void searchRoute() {
        if (address_start == null || address_end == null) {
            return;
        }
        system_price = null;
        money.setText("");
        LatLonPoint from = new LatLonPoint(Double.parseDouble(start_lat), Double.parseDouble(start_lon));
        LatLonPoint to = new LatLonPoint(Double.parseDouble(end_lat), Double.parseDouble(end_lon));
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                0, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        if (rCode == 1000 && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath path = result.getPaths().get(0);
            distance = String.format(Locale.US, "%.1f", path.getDistance() / 1000f);
            duration = (int) path.getDuration();
            new GetPricePresenter(this, this).getpriceAsyncTask(Float.parseFloat(distance), "11", seats());
        } else {
            ToastUtil.showerror(getApplicationContext(), rCode);
        }
    }

    /** 人数，未填时按1人算价 */
    private String seats() {
        return StringUtils.isEmpty(people_number_.getText().toString()) ? "1" : people_number_.getText().toString();
    }

    @Override
    public void onGetpriceStart(@NonNull getpriceBean call) {
        if (call.getSucceed() == 1) {
            system_price = "" + call.getPrice();
            money.setText(system_price + "元/人");
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.kuai_pop_start:
                startActivityForResult(new Intent(this, search_Start.class), REQUEST_START);
                break;
            case R.id.kuai_pop_end:
                startActivityForResult(new Intent(this, search_End.class), REQUEST_END);
                break;
            case R.id.usedRoute_RL:
                startActivityForResult(new Intent(this, usedRouteActivity.class).putExtra("who", 1), REQUEST_USED_ROUTE);
                break;
            case R.id.time_LL:
                pickTime();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * 选日期再选时间，写成"yyyy-MM-dd HH:mm"
     */
    private void pickTime() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(introduced_DifferentCity_Line.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        time2_.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        if (address_start == null) {
            ToastUtil.getToast(this, R.string.start_empty2);
        } else if (address_end == null) {
            ToastUtil.getToast(this, R.string.end_empty);
        } else if (StringUtils.isEmpty(time2_.getText().toString())) {
            ToastUtil.getToast(this, R.string.time_not_empty);
        } else if (StringUtils.isEmpty(people_number_.getText().toString())) {
            ToastUtil.getNormalToast(this, "请填写乘车人数");
        } else if (system_price == null) {
            ToastUtil.getNormalToast(this, "正在计算价格，请稍候");
        } else {
            new PublishShunfengchePresenter(this, this).publishAsyncTask(PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), address_start, start_lon, start_lat, address_end, end_lon, end_lat,
                    people_number_.getText().toString(), time2_.getText().toString(), customize_Price.getText().toString(),
                    "0", distance, duration, "11", system_price, driver_Experience.getText().toString());
        }
    }

    @Override
    public void onPublishcshunfengcheStart(@NonNull publishShunfengcheBean call) {
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(getBaseContext(), "行程发布成功！");
            //看看合适的车主行程
            Intent intent = new Intent(this, search_listview_Activity.class);
            intent.putExtra("address_start", address_start);
            intent.putExtra("lon_start", start_lon);
            intent.putExtra("lat_start", start_lat);
            intent.putExtra("address_end", address_end);
            intent.putExtra("lon_end", end_lon);
            intent.putExtra("lat_end", end_lat);
            intent.putExtra("start_time", time2_.getText().toString());
            intent.putExtra("number", people_number_.getText().toString());
            startActivity(intent);
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_USED_ROUTE) {
            setRoute(data);
            return;
        }
        Bundle start = data.getBundleExtra("start_Address");
        Bundle end = data.getBundleExtra("end_Address");
        if (requestCode == REQUEST_START && start != null) {
            address_start = start.getString("address");
            start_lon = start.getString("lon");
            start_lat = start.getString("lat");
            kuai_pop_start_.setText(address_start);
        } else if (requestCode == REQUEST_END && end != null) {
            address_end = end.getString("address");
            end_lon = end.getString("lon");
            end_lat = end.getString("lat");
            kuai_pop_end_.setText(address_end);
        }
        searchRoute();
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }
}
