/*
 * Shows the signed-in user's saved routes in a paged list with pull to refresh and load more, plus
 * buttons to publish, manage and add routes. onCreateView finds the views and registers a receiver
 * that updates the greeting. It then builds the shared callback in initServer and loads the first
 * page with initData. Every request goes through that one callback, and the code field set just
 * before each request tells it whether to replace, append or reload the list. onStart reloads once
 * when the addRoute preference is "1".
 */
package com.example.dev.zhangzhong.MainFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.dev.zhangzhong.CityCarActivity.introduced_DifferentCity_Line2;
import com.example.dev.zhangzhong.CityCarActivity.toAddRoute_Activity2;
import com.example.dev.zhangzhong.CityCarActivity.usedRouteActivity2;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.FreeRideListItem;
import com.example.dev.zhangzhong.model.api.bean.getusedrouteBean;
import com.example.dev.zhangzhong.presenter.implement.GetUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetusedrouteView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CityCar extends Fragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the page number that onCreate reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    /**
     * Puts the page number in the arguments. onCreate reads those arguments, so a fragment created
     * without this method has no bundle to read from.
     */
    public static CityCar newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CityCar pageFragment = new CityCar();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);

    }

    private GetUsedRoutePresenter getusedroutepresenter;
    private IGetusedrouteView iGetusedrouteView;
    private RelativeLayout layout_empty;
    /**
     * Backing list handed to mAdapter. It is cleared and refilled in place rather than replaced,
     * so the adapter always sees the same object and notifyDataSetChanged redraws it.
     */
    private List<FreeRideListItem> freeridelistitem;
    private MaterialRefreshLayout MDlayout;

    /*顶部布局*/
    private TextView hitching_route_tv_name_hello;
    private Button hitching_route_btn_publish_route;//发布路线
    private TextView manager;//常用线路 管理
    private TextView add_route;//添加常用线路

    private ListViewForScrollView kaka_Long_Ride_LV;

    @Override
    public void onStart() {
        super.onStart();
        // 加载数据
        if (PreferenceUtil.getValue("addRoute", getActivity().getBaseContext()) != null && PreferenceUtil.getValue("addRoute", getActivity().getBaseContext()).equals("1")) {
            initData();
            PreferenceUtil.setEdit("addRoute", "0", getActivity().getBaseContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.citycar_fragment, container, false);
        initview(view);
        // Registered here and unregistered in onDestroyView, so the receiver lives only as long as
        // the view whose greeting it updates.
        getActivity().registerReceiver(userInfoReceiver, new IntentFilter("UserInfo"));
        // Must run before initData below and before any refresh, because every request passes
        // iGetusedrouteView, which stays null until this call.
        initServer();

        freeridelistitem = new ArrayList<>();
        mAdapter = new DataAdapter(getContext(), freeridelistitem);
        kaka_Long_Ride_LV.setAdapter(mAdapter);

        // Enables load more, so pulling up at the bottom calls onRefreshLoadMore.
        MDlayout.setLoadMore(true);

        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // code 1 marks a pull to refresh. The fourth request argument is always "1" here,
                // and a successful reply resets page_Number to 1.
                code = 1;
                getusedroutepresenter = new GetUsedRoutePresenter(getActivity(), iGetusedrouteView);
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", getContext()), PreferenceUtil.getValue("sid", getContext()),"12","1","8");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // code 2 marks load more. page_Number goes up before the request, so from page 1
                // the request asks for "2". If it fails, the callback steps the number back to 1,
                // so the next load more asks for page 2 again.
                code = 2;
                page_Number++;
                getusedroutepresenter = new GetUsedRoutePresenter(getActivity(), iGetusedrouteView);
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", getContext()), PreferenceUtil.getValue("sid", getContext()),"12",page_Number+"","8");
            }
        });
        initData();
        return view;
    }

    /**
     * 个人资料保存后（MyInformationActivity 发 "UserInfo"）按新的昵称重新问候
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the nickname from preferences when the broadcast arrives, not from the intent,
            // so the greeting shows whatever was saved last.
            hitching_route_tv_name_hello.setText(PreferenceUtil.getValue("nickname", context) + "，您好");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in onCreateView, so a later view creation can register
        // the receiver again.
        getActivity().unregisterReceiver(userInfoReceiver);
    }

    /**
     * Kind of the last request sent: 1 for refresh, 2 for load more, 3 for a reload from initData.
     * One callback serves all requests, so each reply is handled by the latest value, not by the
     * request that produced it.
     */
    private int code;
    /**
     * Last page asked for or loaded. It starts at 1, and only load more moves it higher.
     */
    private int page_Number=1;

    private void initServer() {
        // A single callback object, reused by every presenter this fragment creates.
        iGetusedrouteView=new IGetusedrouteView() {
            @Override
            public void onAccessTokenError(Throwable error) {
                // A network failure stops both indicators; a failed load more asks for the same
                // page next time.
                ToastUtil.getNormalToast(getActivity(), "网络请求失败，请检查网络");
                if (code == 2) {
                    page_Number--;
                }
                MDlayout.finishRefresh();
                MDlayout.finishRefreshLoadMore();
            }

            @Override
            public void onGetusedrouteStart(@NonNull getusedrouteBean call) {
                //判断请求是否成功
                if (call.getSucceed() == 1) {
                    //0x01代表下拉刷新
                    if (code == 1) {
                        // Refresh replaces the items rather than appending. Each route becomes a
                        // list item whose start time is formatted for display.
                        freeridelistitem.clear();
                        page_Number = 1;
                        for (int i = 0; i < call.getRoute().size(); i++) {
                            FreeRideListItem tempObj = new FreeRideListItem();
                            tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                            tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                            tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                            tempObj.setLabel(call.getRoute().get(i).getLabel());
                            freeridelistitem.add(tempObj);
                        }
                        if (freeridelistitem.size() == 0) {
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Only the refresh indicator is stopped here; the load more branch stops
                        // its own.
                        MDlayout.finishRefresh();
                    }
                    //0x02代表上拉加载
                    else if (code == 2) {
                        // Appends the next page after the items already shown. The empty
                        // placeholder appears only if the whole list is still empty.
                        for (int i = 0; i < call.getRoute().size(); i++) {
                            FreeRideListItem tempObj = new FreeRideListItem();
                            tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                            tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                            tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                            tempObj.setLabel(call.getRoute().get(i).getLabel());
                            freeridelistitem.add(tempObj);
                        }
                        if (freeridelistitem.size() == 0) {
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                        MDlayout.finishRefreshLoadMore();
                    }else if (code==3){
                        // code 3 rebuilds the list the same way as a refresh but stops neither
                        // indicator.
                        freeridelistitem.clear();
                        page_Number = 1;
                        for (int i = 0; i < call.getRoute().size(); i++) {
                            FreeRideListItem tempObj = new FreeRideListItem();
                            tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                            tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                            tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                            tempObj.setLabel(call.getRoute().get(i).getLabel());
                            freeridelistitem.add(tempObj);
                        }
                        if (freeridelistitem.size() == 0) {
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getNormalToast(getActivity().getBaseContext(), call.getError_desc());
                    // A reply that reports failure rolls back the page counter the same way as a
                    // network error. Both indicators are stopped, because this branch does not
                    // check which one is running.
                    if (code == 2) {
                        page_Number--;
                    }
                    MDlayout.finishRefresh();
                    MDlayout.finishRefreshLoadMore();
                }
            }
        };
    }

    private void initData() {
        // Called from onCreateView and onStart. It always asks for the first page and marks the
        // reply for the code 3 branch.
        code=3;
        getusedroutepresenter = new GetUsedRoutePresenter(getActivity(), iGetusedrouteView);
        getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", getContext()), PreferenceUtil.getValue("sid", getContext()),"12","1","8");
    }

    public void initview(View view) {
        hitching_route_tv_name_hello = (TextView) view.findViewById(R.id.hitching_route_tv_name_hello);
        hitching_route_btn_publish_route = (Button) view.findViewById(R.id.hitching_route_btn_publish_route);
        manager = (TextView) view.findViewById(R.id.manager);
        kaka_Long_Ride_LV = (ListViewForScrollView) view.findViewById(R.id.kaka_Long_Ride_LV);
        add_route = (TextView) view.findViewById(R.id.add_route);

        MDlayout = (MaterialRefreshLayout) view.findViewById(R.id.MDlayout);
        layout_empty = (RelativeLayout) view.findViewById(R.id.layout_empty);

        hitching_route_btn_publish_route.setOnClickListener(this);
        add_route.setOnClickListener(this);
        manager.setOnClickListener(this);

        // The greeting is set once here from the stored nickname; later changes arrive through
        // userInfoReceiver.
        hitching_route_tv_name_hello.setText(PreferenceUtil.getValue("nickname", getActivity()) + "，您好");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hitching_route_btn_publish_route:
                startActivity(new Intent(getActivity(), introduced_DifferentCity_Line2.class));
                break;
            case R.id.manager:
                startActivity(new Intent(getActivity(), usedRouteActivity2.class));
                break;
            case R.id.add_route:
                Intent intent = new Intent(getActivity(), toAddRoute_Activity2.class);
                startActivity(intent);
                break;
        }
    }

    private DataAdapter mAdapter;

    private class DataAdapter extends BaseAdapter {
        private List<FreeRideListItem> list;
        private Context context;

        public DataAdapter(Context context, List<FreeRideListItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so items have no stable id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row inflates the layout once and stores its views in a ViewHolder kept as the
            // tag. Recycled rows reuse that holder and skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_hitching_route_lv_route, parent, false);
                vh = new ViewHolder();
                vh.freeridecar_RL = (RelativeLayout) convertView.findViewById(R.id.freeridecar_RL);
                vh.item_hitching_route_tv_time = (TextView) convertView.findViewById(R.id.item_hitching_route_tv_time);
                vh.item_hitching_route_tv_from = (TextView) convertView.findViewById(R.id.item_hitching_route_tv_from);
                vh.item_hitching_route_tv_to = (TextView) convertView.findViewById(R.id.item_hitching_route_tv_to);
                vh.item_hitching_route_Label = (TextView) convertView.findViewById(R.id.item_hitching_route_Label);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Drawing any row hides the empty placeholder, which the callback shows when a load
            // leaves the list empty.
            if (list.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                layout_empty.setVisibility(View.GONE);
                vh.item_hitching_route_tv_time.setText(list.get(position).getDate());
                vh.item_hitching_route_tv_from.setText(list.get(position).getAddress_from());
                vh.item_hitching_route_tv_to.setText(list.get(position).getAddress_to());
                vh.item_hitching_route_Label.setText(list.get(position).getLabel());
                // The listener is set again on every bind, so a recycled row opens the item at its
                // current position, not the one it was first created for.
                vh.freeridecar_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到发布路线界面，并传递部分数据
                        Intent intent = new Intent(getActivity(), introduced_DifferentCity_Line2.class);
                        intent.putExtra("date", list.get(position).getDate());
                        intent.putExtra("address_start", list.get(position).getAddress_from());
                        intent.putExtra("address_end", list.get(position).getAddress_to());
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            RelativeLayout freeridecar_RL;
            TextView item_hitching_route_tv_time;
            TextView item_hitching_route_tv_from;
            TextView item_hitching_route_tv_to;
            TextView item_hitching_route_Label;
        }
    }
}
