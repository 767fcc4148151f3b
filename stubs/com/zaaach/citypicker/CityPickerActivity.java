// Stand-in for the CityPicker library (no registry serves it): a plain list of the cities of the
// place list (com.amap.api.PlaceList); a tap returns the city, without "市", as extra "picked_city".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "picked_city";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        final List<String> cities = new ArrayList<String>();
        for (PlaceList.Place p : PlaceList.all()) {
            String city = p.city.replaceAll("市$", "");
            if (!cities.contains(city)) {
                cities.add(city);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, cities.get(position)));
                finish();
            }
        });
        setContentView(list);
    }
}
