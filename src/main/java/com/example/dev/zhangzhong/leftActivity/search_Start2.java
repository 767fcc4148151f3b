/*
 * Lets the user pick a start address by typing. Each text change sends the city label joined with
 * the typed text to InputTask, which is handed the shared addressBeanList and its SearchAdapter to
 * fill the suggestion list. Tapping a suggestion returns its title, the city and that entry's
 * coordinates to the caller, and saves the title as a preference before finishing. The city label
 * starts from the stored now_City value and can be replaced through CityPickerActivity. The
 * activity is registered with ActivityManager in onCreate and removed in onDestroy.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Adapter.SearchAdapter;
import com.example.dev.zhangzhong.Bean.AddressBean;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.CustomProgressDialog;
import com.example.dev.zhangzhong.util.InputTask;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class search_Start2 extends FragmentActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "MainAty";
    /** 返回结果的键和记下地址的偏好键，search_End2（公司地址）换掉它们 */
    protected String resultKey = "start_Address", addressKey = "homeaddress";
    /**
     * Request code that onActivityResult checks to tell the city picker's reply apart from other
     * results.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private EditText edit;
    private ListView lv;
    /**
     * Shared by the adapter and onItemClick, so a row position indexes the same entry in both.
     */
    private List<AddressBean> addressBeanList;
    private SearchAdapter mAdapter;
    @Bind(R.id.search_edit)
    EditText et;
    @Bind(R.id.city_RL)
    RelativeLayout city_RL;
    @Bind(R.id.city_Name)
    TextView city_Name;
    @Bind(R.id.cancel_LL)
    LinearLayout cancel_LL;

    private TextView title;
    private CustomProgressDialog progressDialog = null;
    private GeocodeSearch geocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchstart2);
        // The layout must be set before binding, since binding looks the views up in it.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        et.setOnClickListener(this);
        city_RL.setOnClickListener(this);
        cancel_LL.setOnClickListener(this);
        progressDialog = new CustomProgressDialog(this);
        // The list has to exist before initView runs, because initView hands this same instance to
        // the adapter.
        addressBeanList = new ArrayList<>();
        initView();
    }

    private void initView() {
        edit = (EditText) findViewById(R.id.search_edit);
        lv = (ListView) findViewById(R.id.search_list);
        edit.addTextChangedListener(this);

        mAdapter = new SearchAdapter(this, addressBeanList);
        // Without a saved now_City the failure text is shown, and because searches read this label
        // it also becomes the search prefix.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query has no separator: with the label Shanghai and the typed text Park it is
        // ShanghaiPark, while the second argument carries Shanghai alone.
        InputTask.getInstance(this, mAdapter, addressBeanList).onSearch(city_Name.getText().toString() + s.toString(), city_Name.getText().toString());

    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The address text is read from the tapped row's view, while the coordinates come from the
        // list entry at the same position.
        title = (TextView) view.findViewById(R.id.item_title);
        AddressBean addressBean = addressBeanList.get(position);

        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("address", title.getText().toString());
        bundle.putString("city", city_Name.getText().toString());
        // Coordinates are turned into strings before going into the bundle.
        bundle.putString("lon", addressBean.getLongitude() + "");
        bundle.putString("lat", addressBean.getLatitude() + "");
        // The caller reads the bundle under resultKey, and the same title is persisted under
        // addressKey before the result is set.
        mIntent.putExtra(resultKey, bundle);
        PreferenceUtil.setEdit(addressKey, title.getText().toString(), getBaseContext());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static InputTask instance whenever the screen leaves the foreground.
        InputTask.mInstance = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_RL:
                startActivityForResult(new Intent(this, CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
                break;
            case R.id.search_edit:
                // The cursor is made visible only once the field is tapped.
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
        // Other request codes, a cancelled pick and a null intent all leave the city label
        // unchanged, and a newly picked city changes the prefix of later searches.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                city_Name.setText(city);
            }

        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in onCreate, so ActivityManager drops this activity once it is
        // destroyed.
        ActivityManager.getScreenManager().popActivity(this);
    }
}
