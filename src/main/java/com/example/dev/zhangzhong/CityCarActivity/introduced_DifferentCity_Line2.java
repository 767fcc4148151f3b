/*
 * A passenger form for publishing an intercity trip, built on the shared trip form. It adds a
 * price field and a distance label. When a saved route arrives with names only, it geocodes both
 * names to get coordinates before the route is measured. Submitting sends the form to the city-car
 * presenter. On success the reply's driver and order details go to the deposit screen and this
 * form closes; on failure the shared error handler runs.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.dev.zhangzhong.FreeRideActivity.PublishTripActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.citycarBean;
import com.example.dev.zhangzhong.presenter.implement.CityCarPresenter;
import com.example.dev.zhangzhong.presenter.view.ICityCarView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;

/**
 * 发布城际车行程（乘客）：起点终点（搜索或常用路线）、出发时间、人数、出价；
 * 服务器派给这条线路的城际车司机，发布后去支付定金（pay_Car_Money2）。
 * 从常用路线进入时只带地名（date、address_start、address_end），经纬度由地理编码得到。
 */
public class introduced_DifferentCity_Line2 extends PublishTripActivity implements ICityCarView {
    /**
     * Prefix joined to the avatar path from the server reply to build the image address passed on.
     */
    private static final String AVATAR_URL = "http://files.rides.example/uploadFile/avatar";

    private TextView time2, people_Number, customize_Price, route_distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced__different_city__line2);
        time2 = (TextView) findViewById(R.id.time2);
        people_Number = (TextView) findViewById(R.id.people_Number);
        customize_Price = (TextView) findViewById(R.id.customize_Price);
        route_distance = (TextView) findViewById(R.id.route_distance);
        // Must follow setContentView, because the shared form looks up its views here. Passing
        // usedRouteActivity2 makes the saved-route button open that screen, and a launch intent
        // that carries address_start is applied at once through setRoute.
        initForm(usedRouteActivity2.class);
    }

    /**
     * 常用路线（CityCar、usedRouteActivity2 传来或返回的）：只有地名和时间，经纬度去地理编码
     */
    @Override
    protected void setRoute(Intent data) {
        super.setRoute(data);
        // Clears the coordinates left from an earlier pick, so searchRoute stops at its null check
        // until both geocodes have answered; otherwise the first answer could pair a new point
        // with an old one.
        start_lon = start_lat = end_lon = end_lat = null;
        time2.setText(data.getStringExtra("date"));
        // The two lookups run together and may answer in either order; each answer calls
        // searchRoute, and only the later one finds both points set.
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
                // A failure code, a null result or an empty match list leaves that endpoint's
                // coordinates null, so searchRoute cannot measure a route.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getGeocodeAddressList() == null
                        || result.getGeocodeAddressList().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), R.string.no_result);
                    return;
                }
                // Only the first match is used; when there are several candidates, the coordinates
                // come from whichever the service lists first.
                LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                if (start) {
                    // Concatenating with an empty string turns the double into decimal text, the
                    // string form the shared fields hold and searchRoute parses back.
                    start_lon = "" + point.getLongitude();
                    start_lat = "" + point.getLatitude();
                } else {
                    end_lon = "" + point.getLongitude();
                    end_lat = "" + point.getLatitude();
                }
                searchRoute();
            }
        });
        // The second argument, the city, is empty, so the lookup is not limited to one city.
        search.getFromLocationNameAsyn(new GeocodeQuery(name, ""));
    }

    @Override
    protected void showRoute() {
        // Shows nothing while distance is null, which covers a recompute and a route never found;
        // otherwise it shows the kilometre text with its label.
        route_distance.setText(distance == null ? "" : "全程约" + distance + "公里");
    }

    @Override
    protected void submit() {
        // Runs only after the shared filled check has passed. The price is checked first; then a
        // null distance holds the request back until the drive route is known, because distance is
        // sent with it.
        if (StringUtils.isEmpty(customize_Price.getText().toString())) {
            ToastUtil.getNormalToast(this, "请填写您的出价");
        } else if (distance == null) {
            ToastUtil.getNormalToast(this, "正在计算路线，请稍候");
        } else {
            // The uid and sid come from stored preferences; duration goes as its seconds text, and
            // the people count, time and price go as the text on screen.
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
        // Only succeed equal to 1 counts; any other value goes to the shared failure handler with
        // the server's description.
        if (call.getSucceed() == 1) {
            citycarBean.IntercityBean line = call.getIntercity();
            Intent intent = new Intent(this, pay_Car_Money2.class);
            // These extra keys, including spellings such as moblie, are what the deposit screen is
            // handed and must match what it reads.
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
            // Closing this form means pressing back on the deposit screen does not return to a
            // trip already published.
            finish();
        } else {
            ActivityUtils.failed(this, call.getError_desc());
        }
    }
}
