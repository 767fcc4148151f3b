/*
 * Lets the user pick a home or company address, checks it with the AMap geocoder, saves it to the
 * server through SetUsedAddressPresenter and then caches it in preferences. A click records the
 * row in who_request and starts a picker activity. onActivityResult reads the picked address, city
 * and lat/lon and starts an async geocode query. onGeocodeSearched then sends the save request.
 * onSetUsedAddressStart writes preferences and the label, or on an expired session clears login
 * data and opens the login screen.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.setusedaddressBean;
import com.example.dev.zhangzhong.presenter.implement.SetUsedAddressPresenter;
import com.example.dev.zhangzhong.presenter.view.ISetUsedAddressView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class SetAddress extends AutoLayoutActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, ISetUsedAddressView {

    @Bind(R.id.iv_back)
    RelativeLayout iv_back;      //返回键
    @Bind(R.id.home)
    RelativeLayout home;         //回家
    @Bind(R.id.company)
    RelativeLayout company;      //回公司
    @Bind(R.id.set_tv)
    TextView set_tv;        //显示回家地址
    @Bind(R.id.set_tv2)
    TextView set_tv2; //显示回公司地址

    /**
     * Coordinates parsed from the picker's bundle, start for home and end for company. These
     * values, not the geocoder's reply, are what gets sent and stored.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Address text and city from the picker. Both are passed to GeocodeQuery, where the city
     * narrows the search.
     */
    private String address_start;
    private String address_end;
    private String city_start;
    private String city_end;
    /**
     * Created once in onCreate with this activity as listener, so every query's result arrives in
     * onGeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;


    /**
     * Set in onActivityResult to the same value as who_request. onGeocodeSearched uses it to
     * choose which address to send: type "0" for home, "1" for company.
     */
    private int code;
    private SetUsedAddressPresenter setUsedAddressPresenter;
    /**
     * 1 after the home row is clicked, 2 after the company row. Both rows use request code 1, so
     * this field, not requestCode, tells the two results apart. It also chooses which preferences
     * onSetUsedAddressStart writes.
     */
    private  int who_request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_address);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        // The listener must be set before getLatlon issues any query, or results would not reach
        // this activity.
        geocoderSearch = new GeocodeSearch(SetAddress.this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        iv_back.setOnClickListener(this);
        home.setOnClickListener(this);
        company.setOnClickListener(this);


    }

    /**
     * Runs again on every return from a picker, so the labels are reloaded from preferences each
     * time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Both null and "" count as unset and show the gray placeholder. An address saved here is
        // shown by the server reply's handler too.
        if (PreferenceUtil.getValue("homeaddress", SetAddress.this) == null) {
            set_tv.setText("您未设置该地址");
            set_tv.setTextColor(getResources().getColor(R.color.gray_text));
        } else if (PreferenceUtil.getValue("homeaddress", SetAddress.this).equals("")) {
            set_tv.setText("您未设置该地址");
            set_tv.setTextColor(getResources().getColor(R.color.gray_text));

        } else {
            set_tv.setText(PreferenceUtil.getValue("homeaddress", SetAddress.this));
            set_tv.setTextColor(getResources().getColor(R.color.black_text));
        }
        if (PreferenceUtil.getValue("companyaddress", SetAddress.this) == null) {
            set_tv2.setText("您未设置该地址");
            set_tv2.setTextColor(getResources().getColor(R.color.gray_text));
        } else if (PreferenceUtil.getValue("companyaddress", SetAddress.this).equals("")) {
            set_tv2.setText("您未设置该地址");
            set_tv2.setTextColor(getResources().getColor(R.color.gray_text));
        } else {
            set_tv2.setText(PreferenceUtil.getValue("companyaddress", SetAddress.this));
            set_tv2.setTextColor(getResources().getColor(R.color.black_text));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                SetAddress.this.finish();
                break;
            // The home row opens search_Start2 and the company row opens search_End2.
            // onActivityResult reads their reply under "start_Address" or "end_Address".
            case R.id.home:
                who_request=1;
                Intent activityForResult1 = new Intent(SetAddress.this, search_Start2.class);
                startActivityForResult(activityForResult1, 1);
                break;
            case R.id.company:
                who_request=2;
                Intent activityForResult2 = new Intent(SetAddress.this, search_End2.class);
                startActivityForResult(activityForResult2, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick leaves fields and labels unchanged. Each
        // bundle is checked for null separately, so a reply carrying just one of them still works.
        if (resultCode == RESULT_OK) {
            Bundle startResult = data.getBundleExtra("start_Address");
            Bundle endResult = data.getBundleExtra("end_Address");
            if (startResult != null) {
                address_start = startResult.getString("address");
                city_start = startResult.getString("city");
                // lat and lon arrive as strings and are parsed with Double.valueOf, e.g. "31.23"
                // and "121.47" give LatLonPoint(31.23, 121.47).
                mStartPoint = new LatLonPoint(Double.valueOf(startResult.getString("lat")), Double.valueOf(startResult.getString("lon")));
            }
            if (endResult != null) {
                address_end = endResult.getString("address");
                city_end = endResult.getString("city");
                mEndPoint = new LatLonPoint(Double.valueOf(endResult.getString("lat")), Double.valueOf(endResult.getString("lon")));
            }
            // who_request, not which bundle arrived, decides what is geocoded. After a company
            // click, the end fields are used even if a start bundle came back too.
            switch (who_request) {
                case 1:
                    code = 1;
                    getLatlon(address_start, city_start);
                    break;
                case 2:
                    code = 2;
                    getLatlon(address_end, city_end);
                    break;
            }
        }


    }

    /**
     * Only starts the query, and the result comes later through onGeocodeSearched. code and the
     * address fields must therefore be set before this call.
     */
    public void getLatlon(String name, String city) {

        GeocodeQuery query = new GeocodeQuery(name, city);
        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求

    }

    /**
     * Only forward geocoding is requested in this class, so this callback has nothing to handle.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Sends the save request only on success with at least one match. The longitude and latitude
     * are the picker's values turned into strings by concatenation, e.g. 121.47 becomes "121.47".
     * A new presenter is built for each save, with uid and sid read from preferences.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                if (code == 1) {
                    setUsedAddressPresenter = new SetUsedAddressPresenter(SetAddress.this, this);
                    setUsedAddressPresenter.setusedaddressAsyncTask(PreferenceUtil.getValue("uid", SetAddress.this), PreferenceUtil.getValue("sid", SetAddress.this), address_start, mStartPoint.getLongitude() + "", mStartPoint.getLatitude() + "", "0");
                } else if (code == 2) {
                    setUsedAddressPresenter = new SetUsedAddressPresenter(SetAddress.this, this);
                    setUsedAddressPresenter.setusedaddressAsyncTask(PreferenceUtil.getValue("uid", SetAddress.this), PreferenceUtil.getValue("sid", SetAddress.this), address_end, mEndPoint.getLongitude() + "", mEndPoint.getLatitude() + "", "1");
                }


            } else {
                // A success code with a null or empty list shows the no-result toast, while any
                // other code goes to showerror with that code.
                ToastUtil.show(SetAddress.this, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(SetAddress.this, rCode);
        }


    }


    @Override
    public void onAccessTokenError(Throwable e) {
        // Only shows a network toast. Nothing is stored and the labels keep their previous text.
        ToastUtil.getNormalToast(SetAddress.this,"网络请求失败，请检查网络");

    }

    //设置常用地址接口回调
    @Override
    public void onSetUsedAddressStart(@NonNull setusedaddressBean call) {
        // Preferences and the label are written only when succeed == 1. These keys are what onStart
        // reads back.
        if (call.getSucceed() == 1) {
            // who_request still holds the row last clicked. Latitude and longitude are stored as
            // separate strings under homelat/homelon or companylat/companylon.
            switch (who_request){
                case 1:
                    ToastUtil.getNormalToast(SetAddress.this, "设置家庭地址成功！");
                    PreferenceUtil.setEdit("homeaddress", address_start, getBaseContext());
                    PreferenceUtil.setEdit("homelat", mStartPoint.getLatitude()+"", getBaseContext());
                    PreferenceUtil.setEdit("homelon", mStartPoint.getLongitude()+"", getBaseContext());
                    set_tv.setText(address_start);
                    set_tv.setTextColor(getResources().getColor(R.color.black_text));
                    break;
                case 2:
                    ToastUtil.getNormalToast(SetAddress.this, "设置公司地址成功！");
                    PreferenceUtil.setEdit("companyaddress", address_end, getBaseContext());
                    PreferenceUtil.setEdit("companylat", mEndPoint.getLatitude()+"", getBaseContext());
                    PreferenceUtil.setEdit("companylon", mEndPoint.getLongitude()+"", getBaseContext());
                    set_tv2.setText(address_end);
                    set_tv2.setTextColor(getResources().getColor(R.color.black_text));
                    break;

            }

        } else {
            // The server's error text is shown as given, and only the exact text 授权过期 also logs
            // the user out.
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (call.getError_desc().equals("授权过期")) {
                // isLogin, uid and sid are reset and the push alias emptied before the login
                // screen opens, so later reads find no session.
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the ActivityManager stack it joined in onCreate.
        ActivityManager.getScreenManager().popActivity(this);
    }
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, leaving the login screen as
        // its only activity, so back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
