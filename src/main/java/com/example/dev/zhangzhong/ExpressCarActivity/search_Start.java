/*
 * Lets the user pick a trip's start address and return it to the calling screen. Each edit of the
 * search field sends the city label plus the typed text to InputTask, whose results fill the list
 * that SearchAdapter shows; tapping a row returns address, city, lon and lat in a "start_Address"
 * bundle through setResult and closes. The home and company shortcuts read saved coordinates from
 * PreferenceUtil and start an asynchronous reverse geocode; onRegeocodeSearched reads the field
 * place, set just before the request, to decide which saved address to return. The city label can
 * be replaced through a city picker started for a result.
 */
package com.example.dev.zhangzhong.ExpressCarActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Adapter.SearchAdapter;
import com.example.dev.zhangzhong.Bean.AddressBean;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.leftActivity.SetAddress;
import com.example.dev.zhangzhong.util.CustomDialog5;
import com.example.dev.zhangzhong.util.CustomProgressDialog;
import com.example.dev.zhangzhong.util.InputTask;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class search_Start extends FragmentActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "MainAty";
    @Bind(R.id.search_edit)
    EditText et;
    @Bind(R.id.city_RL)
    RelativeLayout city_RL;
    @Bind(R.id.city_Name)
    TextView city_Name;
    @Bind(R.id.cancel_LL)
    LinearLayout cancel_LL;
    @Bind(R.id.home)
    RelativeLayout home;
    @Bind(R.id.company)
    RelativeLayout company;
    @Bind(R.id.home_IV)
    ImageView home_IV;
    @Bind(R.id.home_TV)
    TextView home_TV;
    @Bind(R.id.company_IV)
    ImageView company_IV;
    @Bind(R.id.company_TV)
    TextView company_TV;
    private ListView lv;
    private SearchAdapter mAdapter;
    /**
     * onItemClick reads this list by row position, and the same list instance is given to
     * SearchAdapter and InputTask, so its order must match the rows shown.
     */
    private List<AddressBean> addressBeanList;
    private TextView title;
    /**
     * Shown by getAddress before a reverse geocode request and stopped when onRegeocodeSearched
     * runs.
     */
    private CustomProgressDialog progressDialog = null;

    /**
     * Matched in onActivityResult to recognise the city picker's reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private GeocodeSearch geocoderSearch;
    /**
     * 1 means home and 2 means company; onClick sets it just before getAddress and
     * onRegeocodeSearched reads it, and any other value returns nothing.
     */
    private int place;

    /**
     * Found by the same id as et, so both fields refer to the one search view.
     */
    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__start);
        // Must run before the listener calls below, because the bound fields are null until now.
        ButterKnife.bind(this);
        // Registered with the screen manager here and removed again in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        geocoderSearch = new GeocodeSearch(this);
        // The listener is set before any getAddress call can send a request, so every reply
        // reaches onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);
        et.setOnClickListener(this);
        city_RL.setOnClickListener(this);
        cancel_LL.setOnClickListener(this);
        home.setOnClickListener(this);
        company.setOnClickListener(this);
        progressDialog = new CustomProgressDialog(this);
        // Created before initView, which hands this instance to SearchAdapter.
        addressBeanList = new ArrayList<>();
        initView();
    }


    private void initView() {
        edit = (EditText) findViewById(R.id.search_edit);
        lv = (ListView) findViewById(R.id.search_list);
        // With no stored city the label shows a placeholder text, and that text then becomes the
        // prefix of every search query.
        if (PreferenceUtil.getValue("now_City", search_Start.this) == null) {
            city_Name.setText("定位失败");
        } else {
            city_Name.setText(PreferenceUtil.getValue("now_City", search_Start.this));
        }

        edit.addTextChangedListener(this);
        mAdapter = new SearchAdapter(search_Start.this, addressBeanList);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every change and sends the whole current text, not just the change: with the
        // city label "北京" and the text "站" the query is "北京站", and the city is also passed
        // separately.
        InputTask.getInstance(search_Start.this, mAdapter, addressBeanList).onSearch(city_Name.getText().toString() + charSequence.toString(), city_Name.getText().toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked in onStart so the labels refresh after returning from SetAddress; a null or
        // empty saved address shows the icon, any other value is shown as text.
        if (PreferenceUtil.getValue("homeaddress", search_Start.this) == null) {
            home_IV.setVisibility(View.VISIBLE);
            home_TV.setVisibility(View.GONE);
        } else if (PreferenceUtil.getValue("homeaddress", search_Start.this).equals("")) {
            home_IV.setVisibility(View.VISIBLE);
            home_TV.setVisibility(View.GONE);
        } else {
            home_IV.setVisibility(View.GONE);
            home_TV.setVisibility(View.VISIBLE);
            home_TV.setText(PreferenceUtil.getValue("homeaddress", search_Start.this));
        }
        if (PreferenceUtil.getValue("companyaddress", search_Start.this) == null) {
            company_IV.setVisibility(View.VISIBLE);
            company_TV.setVisibility(View.GONE);
        } else if (PreferenceUtil.getValue("companyaddress", search_Start.this).equals("")) {
            company_IV.setVisibility(View.VISIBLE);
            company_TV.setVisibility(View.GONE);
        } else {
            company_IV.setVisibility(View.GONE);
            company_TV.setVisibility(View.VISIBLE);
            company_TV.setText(PreferenceUtil.getValue("companyaddress", search_Start.this));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The returned address is the row's visible title, while the coordinates come from the
        // list entry at the same position.
        title = (TextView) view.findViewById(R.id.item_title);
        AddressBean addressBean = addressBeanList.get(i);
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("address", title.getText().toString());
        bundle.putString("city", city_Name.getText().toString());
        // Concatenating with "" turns the numeric coordinates into strings, matching the string
        // lon and lat that the shortcut path returns from preferences.
        bundle.putString("lon", addressBean.getLongitude() + "");
        bundle.putString("lat", addressBean.getLatitude() + "");
        mIntent.putExtra("start_Address", bundle);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static InputTask instance when the screen leaves the foreground;
        // onTextChanged gets one again through getInstance with this screen's adapter and list.
        InputTask.mInstance = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                // A null and an empty saved address lead to the same dialog, whose positive button
                // opens SetAddress and whose negative button only closes it.
                if (PreferenceUtil.getValue("homeaddress", search_Start.this) == null) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(search_Start.this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startActivity(new Intent(search_Start.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else if (PreferenceUtil.getValue("homeaddress", search_Start.this).equals("")) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(search_Start.this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startActivity(new Intent(search_Start.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else {
                    // Set before the request because the asynchronous reply carries nothing that
                    // tells home from company.
                    place = 1;
                    // LatLonPoint takes latitude first; a missing homelat or homelon makes
                    // Double.valueOf throw a NullPointerException, and a non-numeric value throws
                    // a NumberFormatException.
                    getAddress(new LatLonPoint(Double.valueOf(PreferenceUtil.getValue("homelat", search_Start.this)), Double.valueOf(PreferenceUtil.getValue("homelon", search_Start.this))));
                }
                break;
            case R.id.company:
                if (PreferenceUtil.getValue("companyaddress", search_Start.this) == null) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(search_Start.this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startActivity(new Intent(search_Start.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else if (PreferenceUtil.getValue("companyaddress", search_Start.this).equals("")) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(search_Start.this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startActivity(new Intent(search_Start.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else {
                    place = 2;
                    // Same order as for home: companylat first, then companylon.
                    getAddress(new LatLonPoint(Double.valueOf(PreferenceUtil.getValue("companylat", search_Start.this)), Double.valueOf(PreferenceUtil.getValue("companylon", search_Start.this))));
                }
                break;
            case R.id.city_RL:
                // The chosen city comes back through onActivityResult with this request code.
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.search_edit:
                et.setCursorVisible(true);
                break;
            case R.id.cancel_LL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code leaves the city label unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                // The new label prefixes later searches and is returned as "city" by onItemClick.
                String city = data.getStringExtra("picked_city");
                city_Name.setText(city);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Stopped first so the progress dialog closes on success, empty result and error alike.
        progressDialog.stopProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A formatted address must be present even though the returned address text comes from
            // preferences, not from this result.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city_start;
                String city_company;
                String address_start;
                String address_company;
                switch (place) {
                    case 1:
                        // Only the city comes from the geocode result; the address and coordinates
                        // are the saved strings, returned unchanged.
                        city_start = result.getRegeocodeAddress().getCity();
                        address_start = PreferenceUtil.getValue("homeaddress", search_Start.this);
                        Intent mIntent2 = new Intent();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("address", address_start);
                        bundle2.putString("city", city_start);
                        bundle2.putString("lon", PreferenceUtil.getValue("homelon", search_Start.this));
                        bundle2.putString("lat", PreferenceUtil.getValue("homelat", search_Start.this));
                        mIntent2.putExtra("start_Address", bundle2);
                        setResult(RESULT_OK, mIntent2);
                        finish();
                        break;
                    case 2:
                        city_company = result.getRegeocodeAddress().getCity();
                        address_company = PreferenceUtil.getValue("companyaddress", search_Start.this);
                        Intent mIntent3 = new Intent();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("address", address_company);
                        bundle3.putString("city", city_company);
                        bundle3.putString("lon", PreferenceUtil.getValue("companylon", search_Start.this));
                        bundle3.putString("lat", PreferenceUtil.getValue("companylat", search_Start.this));
                        mIntent3.putExtra("start_Address", bundle3);
                        setResult(RESULT_OK, mIntent3);
                        finish();
                        break;
                    default:
                        break;
                }

            } else {
                // Successful search with no usable address: a short message and the screen stays
                // open.
                ToastUtil.show(search_Start.this, R.string.no_result);
            }
        } else {
            // Any other result code is passed to ToastUtil to show as an error.
            ToastUtil.showerror(search_Start.this, rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // Shown before the request is sent; onRegeocodeSearched stops it when the reply arrives.
        progressDialog.createDialog(search_Start.this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // Returns at once; the answer arrives later through onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onCreate so the screen manager stops holding this
        // screen.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
