/*
 * Passenger form for publishing a ride. The route, coordinates, distance and duration live in the
 * PublishTripActivity base, and this subclass adds pricing and the publish call. A saved route
 * arrives through setRoute carrying coordinates, which are stored before the route is searched
 * again. When showRoute runs, it asks for a system price from the distance and seat count, and the
 * reply sets system_price. submit refuses until system_price is set. A successful publish opens
 * the matching driver trips and closes the form.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getpriceBean;
import com.example.dev.zhangzhong.model.api.bean.publishShunfengcheBean;
import com.example.dev.zhangzhong.presenter.implement.GetPricePresenter;
import com.example.dev.zhangzhong.presenter.implement.PublishShunfengchePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetpriceView;
import com.example.dev.zhangzhong.presenter.view.IPublishshunfengcheView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.StringUtils;
import com.example.dev.zhangzhong.util.ToastUtil;

/**
 * 发布顺风车行程（乘客）：起点终点（搜索或常用路线）、出发时间、人数、驾龄要求，系统按路线距离算价，
 * 也可自己出价；发布后去看合适的车主行程（search_listview_Activity）。
 */
public class introduced_DifferentCity_Line extends PublishTripActivity implements IGetpriceView, IPublishshunfengcheView {
    // 点击等由 PublishTripActivity 处理，这里只用 time2_、people_number_、money、customize_Price、driver_Experience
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

    //系统价
    private String system_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced__different_city__line);
        ButterKnife.bind(this);
        initForm(usedRouteActivity.class);
    }

    /**
     * 常用路线（usedRouteActivity 传来或返回的）带着经纬度
     */
    @Override
    protected void setRoute(Intent data) {
        // The base setRoute runs first. The coordinates are then read from the same intent and the
        // route is searched again with them.
        super.setRoute(data);
        start_lat = data.getStringExtra("start_lat");
        start_lon = data.getStringExtra("start_lon");
        end_lat = data.getStringExtra("end_lat");
        end_lon = data.getStringExtra("end_lon");
        searchRoute();
    }

    /**
     * 路线算好了按距离取系统价
     */
    @Override
    protected void showRoute() {
        // No distance means no priced route. Clearing system_price makes submit refuse to publish
        // rather than send a price for an earlier route.
        if (distance == null) {
            system_price = null;
            money.setText("");
        } else {
            // The distance string is parsed to a float. The seat count comes from seats(), so an
            // empty field is priced as one passenger. The reply arrives in onGetpriceStart.
            new GetPricePresenter(this, this).getpriceAsyncTask(Float.parseFloat(distance), "11", seats());
        }
    }

    /** 人数，未填时按1人算价 */
    private String seats() {
        // Only an empty field is replaced; any other text, for example 3, is passed through
        // unchanged.
        return StringUtils.isEmpty(people_number_.getText().toString()) ? "1" : people_number_.getText().toString();
    }

    @Override
    public void onGetpriceStart(@NonNull getpriceBean call) {
        // A failed price request only shows the error and leaves system_price unchanged.
        if (call.getSucceed() == 1) {
            system_price = "" + call.getPrice();
            money.setText(system_price + "元/人");
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
        }
    }

    @Override
    protected void submit() {
        // system_price is null before the first price reply and after a route without a distance.
        if (system_price == null) {
            ToastUtil.getNormalToast(this, "正在计算价格，请稍候");
        } else {
            // The passenger count and custom price are sent as typed. The system price is sent
            // alongside them, with the route state from the base form.
            new PublishShunfengchePresenter(this, this).publishAsyncTask(PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), address_start, start_lon, start_lat, address_end, end_lon, end_lat,
                    people_number_.getText().toString(), time2_.getText().toString(), customize_Price.getText().toString(),
                    "0", distance, duration, "11", system_price, driver_Experience.getText().toString());
        }
    }

    @Override
    public void onPublishcshunfengcheStart(@NonNull publishShunfengcheBean call) {
        // On success the publish inputs are forwarded to search_listview_Activity under its own
        // keys, such as lon_start and lat_start. The form then closes, so going back skips it.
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
            ActivityUtils.failed(this, call.getError_desc());
        }
    }
}
