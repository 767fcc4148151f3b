package com.example.dev.zhangzhong.CityCarActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import com.example.dev.zhangzhong.model.api.bean.citycarBean;
import com.example.dev.zhangzhong.presenter.implement.CityCarPresenter;
import com.example.dev.zhangzhong.presenter.view.ICityCarView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 发布城际车行程（乘客）：起点终点（搜索或常用路线）、出发时间、人数、出价；
 * 服务器派给这条线路的城际车司机，发布后去支付定金（pay_Car_Money2）。
 * 从常用路线进入时只带地名（date、address_start、address_end），经纬度由地理编码得到。
 */
public class introduced_DifferentCity_Line2 extends AutoLayoutActivity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener, ICityCarView {
    private static final int REQUEST_START = 1, REQUEST_END = 2, REQUEST_USED_ROUTE = 3;
    private static final String AVATAR_URL = "http://files.rides.example/uploadFile/avatar";

    private TextView kuai_pop_start, kuai_pop_end, time2, people_Number, customize_Price, route_distance;
    //起点终点（经纬度为字符串）
    private String address_start, start_lon, start_lat, address_end, end_lon, end_lat;
    //路线距离（公里）和时长（秒）
    private String distance;
    private int duration;
    private RouteSearch mRouteSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced__different_city__line2);
        ActivityManager.getScreenManager().pushActivity(this);
        kuai_pop_start = (TextView) findViewById(R.id.kuai_pop_start);
        kuai_pop_end = (TextView) findViewById(R.id.kuai_pop_end);
        time2 = (TextView) findViewById(R.id.time2);
        people_Number = (TextView) findViewById(R.id.people_Number);
        customize_Price = (TextView) findViewById(R.id.customize_Price);
        route_distance = (TextView) findViewById(R.id.route_distance);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        for (int id : new int[]{R.id.iv_back, R.id.kuai_pop_start, R.id.kuai_pop_end, R.id.usedRoute_RL, R.id.time_LL, R.id.submit}) {
            findViewById(id).setOnClickListener(this);
        }
        //从常用路线进入时带着路线
        if (getIntent().getStringExtra("address_start") != null) {
            setRoute(getIntent());
        }
    }

    /**
     * 常用路线（CityCar、usedRouteActivity2 传来或返回的）：只有地名和时间，经纬度去地理编码
     */
    private void setRoute(Intent data) {
        address_start = data.getStringExtra("address_start");
        address_end = data.getStringExtra("address_end");
        start_lon = start_lat = end_lon = end_lat = null;
        kuai_pop_start.setText(address_start);
        kuai_pop_end.setText(address_end);
        time2.setText(data.getStringExtra("date"));
        locate(address_start, true);
        locate(address_end, false);
    }

    private void locate(String name, final boolean start) {
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode != 1000 || result == null || result.getGeocodeAddressList() == null
                        || result.getGeocodeAddressList().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), R.string.no_result);
                    return;
                }
                LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                if (start) {
                    start_lon = "" + point.getLongitude();
                    start_lat = "" + point.getLatitude();
                } else {
                    end_lon = "" + point.getLongitude();
                    end_lat = "" + point.getLatitude();
                }
                searchRoute();
            }
        });
        search.getFromLocationNameAsyn(new GeocodeQuery(name, ""));
    }

    /**
     * 起点终点的经纬度都有了：算驾车路线的距离和时长
     */
    private void searchRoute() {
        distance = null;
        route_distance.setText("");
        if (start_lat == null || end_lat == null) {
            return;
        }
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
            route_distance.setText("全程约" + distance + "公里");
        } else {
            ToastUtil.showerror(getApplicationContext(), rCode);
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
                startActivityForResult(new Intent(this, usedRouteActivity2.class).putExtra("who", 1), REQUEST_USED_ROUTE);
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
                new TimePickerDialog(introduced_DifferentCity_Line2.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        time2.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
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
        } else if (StringUtils.isEmpty(time2.getText().toString())) {
            ToastUtil.getToast(this, R.string.time_not_empty);
        } else if (StringUtils.isEmpty(people_Number.getText().toString())) {
            ToastUtil.getNormalToast(this, "请填写乘车人数");
        } else if (StringUtils.isEmpty(customize_Price.getText().toString())) {
            ToastUtil.getNormalToast(this, "请填写您的出价");
        } else if (distance == null) {
            ToastUtil.getNormalToast(this, "正在计算路线，请稍候");
        } else {
            new CityCarPresenter(this, this).citycarAsyncTask(PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), address_start, start_lon, start_lat, end_lat, address_end,
                    end_lon, "12", people_Number.getText().toString(), time2.getText().toString(),
                    customize_Price.getText().toString(), "" + duration, distance);
        }
    }

    /**
     * 发布成功：带着派到的司机和订单去支付定金
     */
    @Override
    public void onCityCarStart(@NonNull citycarBean call) {
        if (call.getSucceed() == 1) {
            citycarBean.IntercityBean line = call.getIntercity();
            Intent intent = new Intent(this, pay_Car_Money2.class);
            intent.putExtra("avator", AVATAR_URL + line.getAvatar());
            intent.putExtra("name", line.getNickname());
            intent.putExtra("car_number", line.getLicense_plate());
            intent.putExtra("car_type", line.getCar_version());
            intent.putExtra("gender", line.getGender());
            intent.putExtra("moblie", line.getMobile());
            intent.putExtra("date", time2.getText().toString());
            intent.putExtra("address_from", address_start);
            intent.putExtra("address_to", address_end);
            intent.putExtra("order_id", "" + call.getOrder_id());
            intent.putExtra("routeid", "" + line.getId());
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
        Bundle picked = data.getBundleExtra(requestCode == REQUEST_START ? "start_Address" : "end_Address");
        if (picked == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            address_start = picked.getString("address");
            start_lon = picked.getString("lon");
            start_lat = picked.getString("lat");
            kuai_pop_start.setText(address_start);
        } else {
            address_end = picked.getString("address");
            end_lon = picked.getString("lon");
            end_lat = picked.getString("lat");
            kuai_pop_end.setText(address_end);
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
