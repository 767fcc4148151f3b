/*
 * Runs AMap input-tip searches for a search screen through one shared instance. getInstance keeps
 * the context, adapter and list from its first call. onSearch starts an asynchronous query whose
 * reply arrives in onGetInputtips. That method empties the list, refills it with tips that have
 * coordinates and refreshes the adapter. If the screen's list or adapter changes, mInstance must
 * be reset before getInstance can bind the new ones.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.dev.zhangzhong.Adapter.SearchAdapter;
import com.example.dev.zhangzhong.Bean.AddressBean;

import java.util.List;

/**
 * 高德输入提示：把提示填进搜索界面的列表并刷新。界面在onPause时把mInstance置空
 */
public class InputTask implements Inputtips.InputtipsListener {
    /**
     * Public and static: whoever sets it to null makes the next getInstance build a new instance
     * with fresh arguments.
     */
    public static InputTask mInstance;

    private Context context;
    private SearchAdapter adapter;
    private List<AddressBean> list;

    private InputTask(Context context, SearchAdapter adapter, List<AddressBean> list) {
        this.context = context;
        this.adapter = adapter;
        this.list = list;
    }

    /**
     * Arguments are ignored once an instance exists, so a second screen gets the first screen's
     * adapter and list until mInstance is cleared.
     */
    public static InputTask getInstance(Context context, SearchAdapter adapter, List<AddressBean> list) {
        if (mInstance == null) {
            mInstance = new InputTask(context, adapter, list);
        }
        return mInstance;
    }

    /**
     * keyword 为城市名加输入的文字
     */
    public void onSearch(String keyword, String city) {
        // A new Inputtips is made per search. If replies overlap, the one handled last decides the
        // list contents.
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // The list is emptied before the result is checked, so an error code leaves it empty and
        // shows an error toast.
        list.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            for (Tip tip : tips) {
                // 没有坐标的提示（公交线路等）不能当地址用
                if (tip.getPoint() != null) {
                    // AddressBean receives longitude before latitude, the reverse of the
                    // LatLonPoint getters' usual order.
                    list.add(new AddressBean(tip.getPoint().getLongitude(), tip.getPoint().getLatitude(), tip.getName(), tip.getDistrict()));
                }
            }
        } else {
            ToastUtil.showerror(context, rCode);
        }
        // The adapter is refreshed on success and on error alike, so the view never shows stale
        // rows.
        adapter.notifyDataSetChanged();
    }
}
