/*
 * Shows a list of address suggestions as rows of the search_item layout, one row per AddressBean,
 * with its title above its address text.
 */
package com.example.dev.zhangzhong.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dev.zhangzhong.Bean.AddressBean;
import com.example.dev.zhangzhong.R;

import java.util.List;

/**
 * 地址搜索的输入提示列表：地点名（item_title）和地址
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged; getCount reads its size directly.
     */
    private List<AddressBean> list;

    public SearchAdapter(Context context, List<AddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list view hands one back and inflates only when there is
        // none; both texts are set on every call, so a reused row shows no stale text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.item_text)).setText(list.get(position).getText());
        return convertView;
    }
}
