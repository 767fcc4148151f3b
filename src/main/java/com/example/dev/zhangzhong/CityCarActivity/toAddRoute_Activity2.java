/*
 * Lets the user pick a start and an end point for a driving route, previews the route on an AMap
 * map, and submits it with a departure time and a description through AddUsedRoutePresenter. The
 * start can come from a one-shot location fix or a map tap. Either end can come from the
 * search_Start and search_End pickers. A tap is reverse-geocoded to a name, and tapped or picked
 * names are then forward-geocoded. The fields code and symbol tell the shared geocode callback
 * which end each result belongs to. Once both mStartPoint and mEndPoint are known, a drive search
 * runs and its first path is drawn. The submit result arrives in onAddusedrouteStart, and the
 * "addRoute" preference is set to "1" on success or "0" when the user leaves by back.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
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
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.addusedrouteBean;
import com.example.dev.zhangzhong.presenter.implement.AddUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IAddusedRouteView;
import com.example.dev.zhangzhong.util.AMapUtil;
import com.example.dev.zhangzhong.util.CustomProgressDialog;
import com.example.dev.zhangzhong.util.DrivingRouteOverLay;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is its own listener for map, geocode, route, location, click and presenter
 * callbacks, so all of them share the fields below.
 */
public class toAddRoute_Activity2 extends AutoLayoutActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, View.OnClickListener,
        AMapLocationListener, IAddusedRouteView {

    /**
     * Taken from bmapView in onCreate; every later method uses it without a null check.
     */
    private AMap aMap;
    @Bind(R.id.bmapView)
    MapView bmapView;
    //上下车地址
    @Bind({R.id.long_Ride_Activity_Address_Start})
    TextView kuai_pop_start_;
    @Bind(R.id.long_Ride_Activity_Address_End)
    TextView kuai_pop_end_;
    private String address_start;
    private String address_end;
    private String city_start;
    private String city_end;
    private GeocodeSearch geocoderSearch;
    /**
     * Point the camera is centred on after a reverse geocode; onMapClick replaces it with each
     * tapped point.
     */
    private LatLonPoint latLonPoint = new LatLonPoint(39.90865, 116.39751);
    /**
     * 1 when search_Start was opened, 2 for search_End; onActivityResult relies on this because
     * both pickers use request code 1.
     */
    private int who_request;
    /**
     * 1 or 2: decides whether the next geocode result updates the start or the end.
     */
    private int code;//收索状态码
    /**
     * Set to 1 by the swap in onClick, so the start result chains into geocoding the end; the end
     * branch resets it to 0.
     */
    private int symbol;//选取点的标志
    /**
     * Added by a successful location fix and null until then, which onGeocodeSearched checks
     * before moving it.
     */
    private Marker marker1;
    /**
     * Created in onCreate without a position and moved to each geocoded end point.
     */
    private Marker marker2;
    /**
     * Written by a location fix, a map tap or a geocode result; the route search and the submit
     * both require it to be non-null.
     */
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private CustomProgressDialog progressDialog = null;// 搜索时进度条

    private RouteSearch mRouteSearch;
    /**
     * The only route type searchRouteResult acts on.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    //地图定位
    private double lon, lat;
    /**
     * 声明 location client对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * location client对象 参数 初始化
     */
    public AMapLocationClientOption mLocationOption = null;
    @Bind(R.id.start_LL)
    LinearLayout start_LL;
    @Bind(R.id.end_LL)
    LinearLayout end_LL;
    @Bind(R.id.change_Route)
    RelativeLayout change_Route;
    @Bind(R.id.add_route_button)
    TextView add_route_button;

    /**
     * Created fresh on each submit in onClick.
     */
    private AddUsedRoutePresenter addUsedRoutePresenter;
    /**
     * Application context, used for the toasts in searchRouteResult.
     */
    private Context mContext;

    @Bind(R.id.start_date)
    LinearLayout start_date;
    @Bind(R.id.start_date_tv)
    TextView start_date_tv;
    @Bind(R.id.describle)
    LinearLayout describle;
    @Bind(R.id.describle_tv)
    EditText describle_tv;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_add_route_);
        // Fills bmapView and the other @Bind fields, so it must run before any of them is touched
        // below.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);//将此Activity添加到一个列表中
        bmapView.onCreate(savedInstanceState);// 此方法必须重写
        mContext = getApplicationContext();
        //定义地图方法Map
        if (aMap == null) {
            // On a new instance aMap is still null, so this block runs and init() later finds the
            // map already set.
            aMap = bmapView.getMap();
            // Added with no position and anchored at the icon's centre; onGeocodeSearched gives it
            // the end point.
            marker2 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_place)));
            UiSettings settings = aMap.getUiSettings();
            settings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，默认是false
        }
        // The location client must exist before init(), because setUpMap sets its options and
        // starts it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);

        progressDialog = new CustomProgressDialog(this);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        start_LL.setOnClickListener(this);
        end_LL.setOnClickListener(this);
        change_Route.setOnClickListener(this);
        add_route_button.setOnClickListener(this);
        start_date.setOnClickListener(this);
        describle.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        init();
        initData();
    }

    /**
     * Re-reads the map only if it is unset, then wires the map click listener and starts location.
     */
    public void init() {
        if (aMap == null) {
            aMap = bmapView.getMap();
        }
        setUpMap();
    }

    /**
     * Requests a single high-accuracy fix that includes an address; the answer is delivered to
     * onLocationChanged.
     */
    private void setUpMap() {
        aMap.setOnMapClickListener(this);//设置点击回调
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    public void initData() {

    }

    /**
     * Only drive searches are started here, so bus, walk and ride results never arrive.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bmapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry pushed onto ActivityManager in onCreate before releasing the map view
        // and the location client.
        ActivityManager.getScreenManager().popActivity(this);//将此Activity从列表中移除
        bmapView.onDestroy();
        mLocationClient.onDestroy();
    }

    /**
     * 逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // The dialog opened here is closed in onRegeocodeSearched. The query searches within 200 m
        // of the point in AMap coordinates, and its answer arrives asynchronously.
        progressDialog.createDialog(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Closes the dialog from getAddress whatever the outcome.
        progressDialog.stopProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A result counts only if it has a formatted address and at least one POI. The first
            // POI's title is shown, but the formatted address and city are what get
            // forward-geocoded, so the stored point finally comes from onGeocodeSearched.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null
                    && result.getRegeocodeAddress().getPois().size() > 0) {
                // Uses the field latLonPoint, not the query's point; onMapClick sets both to the
                // same tap.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(latLonPoint), 15));
                // onMapClick always sets code to 1, so a tap updates the start.
                if (code == 1) {
                    address_start = result.getRegeocodeAddress().getPois().get(0).getTitle();
                    city_start = result.getRegeocodeAddress().getCity();
                    kuai_pop_start_.setText(address_start);
                    getLatlon(result.getRegeocodeAddress().getFormatAddress(), result.getRegeocodeAddress().getCity());
                } else if (code == 2) {
                    address_end = result.getRegeocodeAddress().getPois().get(0).getTitle();
                    kuai_pop_end_.setText(address_end);
                    getLatlon(result.getRegeocodeAddress().getFormatAddress(), result.getRegeocodeAddress().getCity());
                }
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }

    /**
     * 地理编码
     */
    public void getLatlon(final String name, final String city) {
        // No dialog is shown for this query; onGeocodeSearched routes its answer to the start or
        // the end by code.
        GeocodeQuery query = new GeocodeQuery(name, city);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, and its coordinates are copied into mStartPoint or
                // mEndPoint according to code.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                if (code == 1) {
                    // marker1 comes with the location fix; without one there is no start marker
                    // to move.
                    if (marker1 != null) {
                        marker1.setPosition(AMapUtil.convertToLatLng(address
                                .getLatLonPoint()));
                    }
                    mStartPoint = new LatLonPoint(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());

                    // During a swap (symbol 1), the start result triggers geocoding the end: code
                    // becomes 2, and address_end and city_end, already swapped in onClick, are
                    // queried.
                    if (symbol == 1) {
                        code = 2;
                        getLatlon(address_end, city_end);
                    } else {
                        // Outside a swap, a route is searched only if the end label no longer
                        // shows "到哪里去"; searchRouteResult still reports a missing mEndPoint.
                        if (!kuai_pop_end_.getText().toString().equals("到哪里去")) {
                            searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                        }
                    }
                } else if (code == 2) {
                    marker2.setPosition(AMapUtil.convertToLatLng(address
                            .getLatLonPoint()));
                    mEndPoint = new LatLonPoint(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                    if (symbol == 1) {
                        // Resetting symbol ends the swap chain, so later results are handled as
                        // single edits.
                        symbol = 0;
                        if (!kuai_pop_start_.getText().toString().equals("现在在哪儿")) {
                            searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                        }
                    } else {
                        if (!kuai_pop_start_.getText().toString().equals("现在在哪儿")) {
                            searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                        }
                    }

                }
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }

    /**
     * 开始进行路线搜索
     *
     * @param routeType 路线计算方式
     * @param mode      驾车算路模式
     */
    public void searchRouteResult(int routeType, int mode) {
        // Checks the start before the end. With no start only a toast is shown; with no end it
        // returns before the dialog opens, so the dialog appears only when a query is sent.
        if (mStartPoint == null) {
            ToastUtil.show(mContext, "定位中，稍后再试...");
        } else {
            if (mEndPoint == null) {
                ToastUtil.show(mContext, "终点未设置");
                return;
            }
            progressDialog.createDialog(this);
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, mEndPoint);
            if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
                // Every caller passes mode 0; no waypoints, avoid areas or avoid road are given.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Closes the dialog opened in searchRouteResult.
        progressDialog.stopProgressDialog();
        // Runs before the result code is checked, so every answer, failed or empty, leaves the map
        // without earlier overlays, including marker1 and marker2.
        aMap.clear();// 清理地图上的所有覆盖物
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                // An empty path list draws nothing and shows no toast.
                if (result.getPaths().size() > 0) {

                    // Only the first path is drawn, with traffic colouring. Node markers are
                    // hidden, and the camera is then fitted to the route.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                            this, aMap, drivePath, mStartPoint, mEndPoint,
                            null);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                }
            }
        } else {
            ToastUtil.showerror(getApplicationContext(), rCode);
        }
    }
    /**
     * 地图选点
     */
    @Override
    public void onMapClick(LatLng latng) {
        // The tap becomes the start at once, so the submit checks see a start point before
        // geocoding returns; onGeocodeSearched later replaces it with the point found for the
        // formatted address.
        latLonPoint = new LatLonPoint(latng.latitude, latng.longitude);
        mStartPoint = new LatLonPoint(latng.latitude, latng.longitude);
        code = 1;
        getAddress(mStartPoint);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Any other result code is ignored. Either bundle may be absent, and only a present one
        // overwrites its address and city; who_request then picks which label is updated and
        // geocoded.
        if (resultCode == RESULT_OK) {
            Bundle startAddress = data.getBundleExtra("start_Address");
            Bundle endAddress = data.getBundleExtra("end_Address");
            if (startAddress != null) {
                address_start = startAddress.getString("address");
                city_start = startAddress.getString("city");
            }
            if (endAddress != null) {
                address_end = endAddress.getString("address");
                city_end = endAddress.getString("city");
            }
            switch (who_request) {
                case 1:
                    kuai_pop_start_.setText(address_start);
                    code = 1;
                    getLatlon(address_start, city_start);
                    break;
                case 2:
                    kuai_pop_end_.setText(address_end);
                    code = 2;
                    getLatlon(address_end, city_end);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Writes the same "0" as the back key; a successful submit writes "1" instead.
                PreferenceUtil.setEdit("addRoute", "0", getBaseContext());
                finish();
                break;
            case R.id.start_LL:
                who_request = 1;
                // Both pickers use request code 1; who_request tells them apart on return.
                startActivityForResult(new Intent(this,
                        search_Start.class), 1);
                break;
            case R.id.end_LL:
                who_request = 2;
                startActivityForResult(new Intent(this,
                        search_End.class), 1);
                break;
            case R.id.change_Route:
                // A swap needs both labels changed from their starting texts; otherwise the first
                // missing end is reported.
                if (kuai_pop_start_.getText().toString().equals("现在在哪儿")) {
                    ToastUtil.getToast(this, R.string.start_empty2);
                } else if ((kuai_pop_end_.getText().toString()).equals("到哪里去")) {
                    ToastUtil.getToast(this, R.string.end_empty);
                } else {
                    // The addresses are taken from the labels and exchanged, and the cities are
                    // exchanged in the fields. Then code 1 and symbol 1 start the chain: start
                    // result, then end result, then route search in onGeocodeSearched.
                    String temp = kuai_pop_start_.getText().toString();
                    address_start = kuai_pop_end_.getText().toString();
                    address_end = temp;
                    String tempcity = city_start;
                    city_start = city_end;
                    city_end = tempcity;
                    code = 1;//顺序
                    symbol = 1;//选点起点判断标志
                    kuai_pop_start_.setText(address_start);
                    kuai_pop_end_.setText(address_end);
                    getLatlon(address_start, city_start);
                }
                break;
            case R.id.start_date:
                //创建一个Calendar实例，
                final Calendar calendar = Calendar.getInstance();
                //创建一个DatePickerDialog实例，使用DatePickerDialog的第2个构造函数
                final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date is copied to finals so the nested time listener can read
                        // it.
                        final int mYear = year;
                        final int mMonth = monthOfYear;
                        final int mday = dayOfMonth;
                        // The time picker opens only after a date is set, starting at the current
                        // time in 24-hour mode.
                        TimePickerDialog timepicker = new TimePickerDialog(toAddRoute_Activity2.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                String year = "" + mYear;
                                String mon = "", day = "";
                                String hour_time = "";
                                String min = "";
                                // monthOfYear is zero-based, so 1 is added. Each part is
                                // left-padded to two digits: month index 2, day 5, hour 9 and
                                // minute 7 give "03", "05", "09" and "07", shown as year-03-05
                                // 09:07.
                                if (mMonth + 1 < 10) {
                                    mon = "0" + (mMonth + 1);
                                } else {
                                    mon = "" + (mMonth + 1);
                                }
                                if (mday < 10) {
                                    day = "0" + mday;
                                } else {
                                    day = "" + mday;
                                }

                                if (hour < 10) {
                                    hour_time = "0" + hour;
                                } else {
                                    hour_time = "" + hour;
                                }
                                if (minute < 10) {
                                    min = "0" + minute;

                                } else {
                                    min = "" + minute;
                                }
                                // Replaces the "时间" text that add_route_button checks for.
                                start_date_tv.setText(new StringBuilder().append(year).append("-")
                                        .append(mon).append("-").append(day).append(" " + hour_time)
                                        .append(":").append(min));

                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                        timepicker.show();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.add_route_button:
                // Checks run in order start, end, time, description; only the first failing one is
                // reported. "时间" is the time label's placeholder. A point not yet found for its
                // label counts as unset.
                if (kuai_pop_start_.getText().toString().equals("现在在哪儿") || mStartPoint == null) {
                    ToastUtil.getToast(this, R.string.start_empty2);
                } else if ((kuai_pop_end_.getText().toString()).equals("到哪里去") || mEndPoint == null) {
                    ToastUtil.getToast(this, R.string.end_empty);
                } else if (start_date_tv.getText().toString().equals("时间")) {
                    ToastUtil.getToast(this, R.string.time_not_empty);
                } else if (StringUtils.isEmpty(describle_tv.getText().toString())) {
                    ToastUtil.getToast(this, R.string.route_describle);
                } else {
                    // The reply comes back to onAddusedrouteStart, or to onAccessTokenError when
                    // the request fails.
                    addUsedRoutePresenter = new AddUsedRoutePresenter(this, this);
                    // uid and sid are read from preferences, and for both points the longitude is
                    // sent before the latitude.
                    addUsedRoutePresenter.addRouteAsyncTask(PreferenceUtil.getValue("uid", this),
                            PreferenceUtil.getValue("sid", this),
                            address_start,
                            // 城际车 "12" unless the caller asks for another service (free ride: "11")
                            getIntent().getStringExtra("service_type") == null ? "12" : getIntent().getStringExtra("service_type"),
                            String.valueOf(mStartPoint.getLongitude()),//经度
                            String.valueOf(mStartPoint.getLatitude()),//纬度
                            address_end,
                            String.valueOf(mEndPoint.getLongitude()),
                            String.valueOf(mEndPoint.getLatitude()),
                            start_date_tv.getText().toString(),
                            describle_tv.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success: the fix becomes the start point, the camera jumps to
            // zoom 19, and a new marker is stored in marker1. Any other code only writes a log
            // entry.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                amapLocation.getAoiName();//获取当前定位点的AOI信息
                lat = amapLocation.getLatitude();
                lon = amapLocation.getLongitude();
                // A fix that arrives after a tap or a pick overwrites that start point, but not
                // the start label.
                mStartPoint = new LatLonPoint(lat, lon);
                //地图动态获取当前位置，并获取坐标
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 19));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lon));
                markerOptions.title("我在这里上车");
                markerOptions.visible(true);//设置是否可见
                BitmapDescriptor bDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.myposition));
                markerOptions.icon(bDescriptor);
                // Each successful fix adds another marker, and marker1 refers to the latest one.
                marker1 = aMap.addMarker(markerOptions);
            } else {
                //定位失败时，可以通过ErrCode（错误码），errInfo（错误信息）来定位错误原因
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onAccessTokenError(Throwable t) {
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onAddusedrouteStart(@NonNull addusedrouteBean call) {
        // A succeed value of 1 means the route was added: "addRoute" becomes "1" and the activity
        // closes. Any other value shows the bean's error_desc and leaves the form open.
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(this, "恭喜您，路线添加成功！");
            PreferenceUtil.setEdit("addRoute", "1", getBaseContext());
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press (repeat count 0) writes "0"; every key, back included, is still
        // passed to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PreferenceUtil.setEdit("addRoute", "0", getBaseContext());
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
