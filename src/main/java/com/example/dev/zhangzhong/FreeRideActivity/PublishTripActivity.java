/*
 * A shared base for the trip-publishing forms. Subclasses call initForm after setContentView; the
 * endpoints then arrive from the search screens, a saved-route screen or the launch intent. Each
 * new endpoint goes through searchRoute, which clears distance, tells the subclass through
 * showRoute, and asks the route service for a drive route once both latitudes are set. The reply
 * fills distance and duration and calls showRoute again. The submit button runs filled before the
 * subclass's submit, and ActivityManager holds the screen from initForm until onDestroy.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 发布行程（顺风车 introduced_DifferentCity_Line、城际车 introduced_DifferentCity_Line2）共用的部分：
 * 起点终点（搜索或常用路线）、出发时间、人数，起点终点都有了就算驾车路线的距离和时长。
 */
public abstract class PublishTripActivity extends AutoLayoutActivity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener {
    /**
     * Request codes that onActivityResult uses to tell which screen replied: the start search, the
     * end search or the saved-route screen.
     */
    private static final int REQUEST_START = 1, REQUEST_END = 2, REQUEST_USED_ROUTE = 3;

    //起点终点（经纬度为字符串）
    protected String address_start, start_lon, start_lat, address_end, end_lon, end_lat;
    //路线距离（公里）和时长（秒）
    protected String distance;
    /**
     * Seconds from the first drive path, cut to an int. A later failed search leaves it at the
     * last successful value, even though distance is cleared.
     */
    protected int duration;
    private RouteSearch mRouteSearch;
    private TextView start_tv, end_tv, time_tv, people_tv;
    /**
     * The screen that the saved-route button opens, given in initForm.
     */
    private Class<?> usedRoutes;

    /**
     * setContentView 之后调用；usedRoutes 是选常用路线的界面
     */
    protected void initForm(Class<?> usedRoutes) {
        ActivityManager.getScreenManager().pushActivity(this);
        this.usedRoutes = usedRoutes;
        start_tv = (TextView) findViewById(R.id.kuai_pop_start);
        end_tv = (TextView) findViewById(R.id.kuai_pop_end);
        time_tv = (TextView) findViewById(R.id.time2);
        people_tv = (TextView) findViewById(R.id.people_Number);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Each of the six ids must exist in the subclass layout, because a missing view makes this
        // loop throw.
        for (int id : new int[]{R.id.iv_back, R.id.kuai_pop_start, R.id.kuai_pop_end, R.id.usedRoute_RL, R.id.time_LL, R.id.submit}) {
            findViewById(id).setOnClickListener(this);
        }
        //从常用路线进入时带着路线
        if (getIntent().getStringExtra("address_start") != null) {
            // Runs after the views and the route search are set up, because setRoute writes to the
            // text views and subclasses may start searches from it.
            setRoute(getIntent());
        }
    }

    /**
     * 常用路线（传来或返回的）的起点终点名
     */
    protected void setRoute(Intent data) {
        // Only the names are taken here; the coordinates stay as they were, so a subclass that
        // needs points for the new names must clear or fetch them itself.
        address_start = data.getStringExtra("address_start");
        address_end = data.getStringExtra("address_end");
        start_tv.setText(address_start);
        end_tv.setText(address_end);
    }

    /**
     * 起点终点的经纬度都有了：算驾车路线的距离和时长
     */
    protected void searchRoute() {
        // Cleared before any check, so an old distance never stands for new endpoints and a
        // subclass's submit can wait while it is null.
        distance = null;
        showRoute();
        // Only the latitudes are checked; each writer in this document sets a longitude together
        // with its latitude.
        if (start_lat == null || end_lat == null) {
            return;
        }
        // The text form is parsed back to doubles; LatLonPoint takes latitude first.
        LatLonPoint from = new LatLonPoint(Double.parseDouble(start_lat), Double.parseDouble(start_lon));
        LatLonPoint to = new LatLonPoint(Double.parseDouble(end_lat), Double.parseDouble(end_lon));
        // No waypoints or avoid areas are passed; the answer comes back through
        // onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                0, null, null, ""));
    }

    /**
     * 路线重算时（distance 为 null）和算好后调用
     */
    protected abstract void showRoute();

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Any other code, a null result or an empty path list shows the code through showerror and
        // leaves distance null; when several paths come back, the first is used.
        if (rCode == 1000 && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath path = result.getPaths().get(0);
            // Metres become kilometres with one decimal, in US locale so the separator is a dot:
            // 12345 m gives 12.345, printed as 12.3.
            distance = String.format(Locale.US, "%.1f", path.getDistance() / 1000f);
            duration = (int) path.getDuration();
            showRoute();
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
                startActivityForResult(new Intent(this, usedRoutes).putExtra("who", 1), REQUEST_USED_ROUTE);
                break;
            case R.id.time_LL:
                pickTime();
                break;
            case R.id.submit:
                // submit runs only after filled has passed; subclasses add their own checks inside
                // submit.
                if (filled()) {
                    submit();
                }
                break;
        }
    }

    /**
     * 选日期再选时间，写成"yyyy-MM-dd HH:mm"
     */
    private void pickTime() {
        // The current date and time seed both pickers.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time dialog opens only after a date is set; cancelling either dialog leaves
                // the old text.
                new TimePickerDialog(PublishTripActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Calendar months count from 0, hence month + 1: picker month 2, hour 9
                        // and minute 7 are written as -03- and 09:07.
                        time_tv.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 起点、终点、时间、人数都有了；缺的提示出来
     */
    private boolean filled() {
        // The checks run in order and stop at the first gap, so only one message shows at a time.
        // Endpoints are checked by name only; coordinates and distance are left to subclasses.
        if (address_start == null) {
            ToastUtil.getToast(this, R.string.start_empty2);
        } else if (address_end == null) {
            ToastUtil.getToast(this, R.string.end_empty);
        } else if (StringUtils.isEmpty(time_tv.getText().toString())) {
            ToastUtil.getToast(this, R.string.time_not_empty);
        } else if (StringUtils.isEmpty(people_tv.getText().toString())) {
            ToastUtil.getNormalToast(this, "请填写乘车人数");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 表单已填好（filled）时发布
     */
    protected abstract void submit();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty reply changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_USED_ROUTE) {
            // A saved route brings names only, so no route search is started here; a subclass that
            // works out coordinates does so in setRoute.
            setRoute(data);
            return;
        }
        // The search screens put their pick in a bundle under start_Address or end_Address,
        // holding address, lon and lat.
        Bundle picked = data.getBundleExtra(requestCode == REQUEST_START ? "start_Address" : "end_Address");
        if (picked == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            address_start = picked.getString("address");
            start_lon = picked.getString("lon");
            start_lat = picked.getString("lat");
            start_tv.setText(address_start);
        } else {
            address_end = picked.getString("address");
            end_lon = picked.getString("lon");
            end_lat = picked.getString("lat");
            end_tv.setText(address_end);
        }
        // Every single pick runs the route search again, and the search waits until both ends have
        // coordinates.
        searchRoute();
    }

    public void onAccessTokenError(Throwable e) {
        // Shows only a network-failure toast; nothing is retried.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in initForm.
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * Only drive routes are requested, so the other route callbacks are left empty.
     */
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
