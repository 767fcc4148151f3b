/*
 * Lets the user choose a trip's end address and returns it to the caller as a Bundle under the
 * extra "end_Address". Each edit in the search box sends the selected city name plus the typed
 * text to InputTask, which works on the shared adapter and addressBeanList; tapping a listed row
 * returns that row. The home and company shortcuts either prompt the user to set an address or
 * start an asynchronous reverse geocode, recording in place which one asked. onRegeocodeSearched
 * then builds the result from stored preferences once the city comes back. Every return also
 * stores "open" as "1" before finishing.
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

public class search_End extends FragmentActivity implements
        TextWatcher,
        AdapterView.OnItemClickListener,
        View.OnClickListener,
        GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "MainAty";
    /**
     * Fields annotated with Bind are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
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
    /**
     * Holds the title view of the last tapped row and is only read within onItemClick.
     */
    private TextView title;
    /**
     * Looked up with the same id as et, so edit and et refer to one search box.
     */
    private EditText edit;
    private ListView lv;
    private SearchAdapter mAdapter;
    private List<AddressBean> addressBeanList;
    private GeocodeSearch geocoderSearch;
    /**
     * Set to 1 for home or 2 for company just before a reverse geocode; onRegeocodeSearched uses
     * it to pick which stored address to return, and does nothing for any other value.
     */
    private int place;
    /**
     * Passed to the city picker and checked in onActivityResult to recognise its reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private CustomProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__end);
        // Binding must come before the listener setup below, since the bound fields are null until
        // then.
        butterknife.ButterKnife.bind(this);
        // Registered with the app's activity stack here and removed again in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        geocoderSearch = new GeocodeSearch(this);
        // This activity receives the reverse geocode results started by getAddress.
        geocoderSearch.setOnGeocodeSearchListener(this);
        home.setOnClickListener(this);
        company.setOnClickListener(this);
        et.setOnClickListener(this);
        city_RL.setOnClickListener(this);
        cancel_LL.setOnClickListener(this);
        // The list is created before initView so that the adapter and InputTask share the same
        // instance.
        addressBeanList = new ArrayList<AddressBean>();
        progressDialog = new CustomProgressDialog(this);
        initView();
    }

    private void initView() {
        edit = (EditText) findViewById(R.id.search_edit);
        lv = (ListView) findViewById(R.id.search_list);
        edit.addTextChangedListener(this);
        mAdapter = new SearchAdapter(this, addressBeanList);
        // With no stored current city a fixed placeholder is shown, and that placeholder then
        // becomes the prefix of every search query.
        if (PreferenceUtil.getValue("now_City", this) == null) {
            city_Name.setText("定位失败");
        } else {
            city_Name.setText(PreferenceUtil.getValue("now_City", this));
        }
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on each return to the screen, so an address stored while another screen was in front
     * shows up here; a null or empty value shows the icon, and anything else hides the icon and
     * shows the text.
     */
    protected void onStart() {
        super.onStart();
        if (PreferenceUtil.getValue("homeaddress", this) == null) {
            home_IV.setVisibility(View.VISIBLE);
            home_TV.setVisibility(View.GONE);
        } else {
            if (PreferenceUtil.getValue("homeaddress", this).equals("")) {
                home_IV.setVisibility(View.VISIBLE);
                home_TV.setVisibility(View.GONE);
            } else {
                home_IV.setVisibility(View.GONE);
                home_TV.setVisibility(View.VISIBLE);
                home_TV.setText(PreferenceUtil.getValue("homeaddress", this));
            }
        }
        if (PreferenceUtil.getValue("companyaddress", this) == null) {
            company_IV.setVisibility(View.VISIBLE);
            company_TV.setVisibility(View.GONE);
        } else {
            if (PreferenceUtil.getValue("companyaddress", this).equals("")) {
                company_IV.setVisibility(View.VISIBLE);
                company_TV.setVisibility(View.GONE);
            } else {
                company_IV.setVisibility(View.GONE);
                company_TV.setVisibility(View.VISIBLE);
                company_TV.setText(PreferenceUtil.getValue("companyaddress", this));
            }
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is the city label followed by the whole current text, e.g. city "A" and typed
        // "road" gives "Aroad", with the city label also passed separately; this runs on every
        // edit, deletions included.
        InputTask.getInstance(this, mAdapter, addressBeanList).onSearch(city_Name.getText().toString() + s.toString(),
                city_Name.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes addressBeanList directly, so the list must match the adapter's rows at
        // the moment of the tap.
        AddressBean addressBean = addressBeanList.get(position);
        title = (TextView) view.findViewById(R.id.item_title);
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        // The address comes from the row's displayed title, while lon and lat come from the bean
        // and become strings by concatenation with an empty string.
        bundle.putString("address", title.getText().toString());
        bundle.putString("city", city_Name.getText().toString());
        bundle.putString("lon", addressBean.getLongitude() + "");
        bundle.putString("lat", addressBean.getLatitude() + "");
        mIntent.putExtra("end_Address", bundle);
        // The same flag is set on every path that returns a result.
        PreferenceUtil.setEdit("open", "1", getBaseContext());
        setResult(RESULT_OK, mIntent);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static field is cleared whenever the screen leaves the foreground, not only when it
        // is destroyed.
        InputTask.mInstance = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                // An unset address, null or empty, shows a prompt whose positive button opens
                // SetAddress and whose negative button only closes the prompt.
                if (PreferenceUtil.getValue("homeaddress", this) == null
                        || PreferenceUtil.getValue("homeaddress", this).equals("")) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(search_End.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else {
                    // place must be set before the asynchronous call so the callback knows which
                    // address was requested; the stored homelat and homelon strings are parsed to
                    // doubles, latitude first.
                    place = 1;
                    getAddress(new LatLonPoint(Double.valueOf(PreferenceUtil.getValue("homelat", this)),
                            Double.valueOf(PreferenceUtil.getValue("homelon", this))));
                }

                break;
            case R.id.city_RL:
                startActivityForResult(new Intent(this, CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
                break;
            case R.id.search_edit:
                et.setCursorVisible(true);
                break;

            case R.id.cancel_LL:
                finish();
                break;
            case R.id.company:
                if (PreferenceUtil.getValue("companyaddress", this) == null
                        || PreferenceUtil.getValue("companyaddress", this).equals("")) {
                    CustomDialog5.Builder builder = new CustomDialog5.Builder(this);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(search_End.this, SetAddress.class));
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else {
                    // Same flow as home, using the company keys and place 2.
                    place = 2;
                    getAddress(new LatLonPoint(Double.valueOf(PreferenceUtil.getValue("companylat", this)),
                            Double.valueOf(PreferenceUtil.getValue("companylon", this))));
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and null data leave the city label unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                city_Name.setText(city);
            }
        }
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Stops the dialog opened in getAddress before any outcome is handled, so it closes on
        // success and failure alike.
        progressDialog.stopProgressDialog();
        // 1000 is the AMap success code
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the city is taken from the geocode result; the formatted address must be
            // present for this check to pass but is not itself returned.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                switch (place) {
                    case 1:
                        String city_home = result.getRegeocodeAddress().getCity();
                        // Address, lon and lat are the stored home values, so this Bundle has the
                        // same keys as the one built in onItemClick.
                        String address_home = PreferenceUtil.getValue("homeaddress", this);
                        Intent mIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("address", address_home);
                        bundle.putString("city", city_home);
                        bundle.putString("lon", PreferenceUtil.getValue("homelon", this));
                        bundle.putString("lat", PreferenceUtil.getValue("homelat", this));
                        mIntent.putExtra("end_Address", bundle);
                        PreferenceUtil.setEdit("open", "1", getBaseContext());
                        setResult(RESULT_OK, mIntent);
                        finish();
                        break;
                    case 2:
                        String city_end = result.getRegeocodeAddress().getCity();
                        String address_end = PreferenceUtil.getValue("companyaddress", this);
                        Intent mIntent2 = new Intent();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("address", address_end);
                        bundle2.putString("city", city_end);
                        bundle2.putString("lon", PreferenceUtil.getValue("companylon", this));
                        bundle2.putString("lat", PreferenceUtil.getValue("companylat", this));
                        mIntent2.putExtra("end_Address", bundle2);
                        PreferenceUtil.setEdit("open", "1", getBaseContext());
                        setResult(RESULT_OK, mIntent2);
                        finish();
                        break;
                }
            } else {
                // A success code with no usable address shows a no-result message and keeps the
                // screen open.
                ToastUtil.show(search_End.this, R.string.no_result);
            }
        } else {
            // Any other result code is passed to ToastUtil.showerror.
            ToastUtil.showerror(this, rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    // 以经纬度获取地址
    public void getAddress(LatLonPoint latLonPoint) {
        progressDialog.createDialog(this);
        // Asks for the address around the point with a search radius of 200 and coordinates of
        // type GeocodeSearch.AMAP; the answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with pushActivity in onCreate.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
