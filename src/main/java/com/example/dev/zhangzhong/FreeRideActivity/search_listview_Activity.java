/*
 * Screen that lists ride offers matching the start and end points passed in the Intent, with four
 * filter tabs, pull-to-refresh and load-more paging. onCreate binds the views, asks
 * GetNowRouteIdPresenter for the user's current route id, reads the Intent extras and then sends
 * the first SearchRoutePresenter request. Before each request the shared field code is set, and
 * onSearchRouteStart reads it to decide whether results replace the list (1 and 3) or are appended
 * (2), and which refresh indicator to close. Tapping a row opens drivers_Detail_Activity only
 * after onGetNowRouteIDStart has set routeid; otherwise the user is sent to MainActivity. An
 * authorization-expired reply from either presenter clears the stored login and restarts at
 * LoginActivity.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MainActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.RouteDetailListItem;
import com.example.dev.zhangzhong.model.api.bean.getnowrouteidBean;
import com.example.dev.zhangzhong.model.api.bean.searchrouteBean;
import com.example.dev.zhangzhong.presenter.implement.GetNowRouteIdPresenter;
import com.example.dev.zhangzhong.presenter.implement.SearchRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetNowRouteIdView;
import com.example.dev.zhangzhong.presenter.view.ISearchRouteView;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters report back through onSearchRouteStart, onGetNowRouteIDStart and
 * onAccessTokenError. onClick handles the back button and the four filter tabs.
 */
public class search_listview_Activity extends AutoLayoutActivity implements View.OnClickListener, ISearchRouteView, IGetNowRouteIdView {
    /**
     * Page of the last load-more request. It is raised before each load-more, lowered again when
     * that fails, and set back to 1 when a refresh result arrives. After two load-mores it is 3,
     * and the next refresh makes it 1 again.
     */
    private int page_Number = 1;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView kaka_Long_Ride_LV;
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.item1)
    TextView item1;
    @Bind(R.id.item2)
    TextView item2;
    @Bind(R.id.item3)
    TextView item3;
    @Bind(R.id.item4)
    TextView item4;

    /**
     * The adapter holds the same list object as routedetaillist, so changing routedetaillist and
     * then calling notifyDataSetChanged is what updates the ListView.
     */
    private DataAdapter mAdapter;
    /**
     * Raw List of RouteDetailListItem objects. It is created once in initList and afterwards only
     * cleared and refilled, never replaced, so it stays the list the adapter reads.
     */
    private List routedetaillist;
    /**
     * A fresh presenter is created for every request, and only the newest one is kept.
     */
    private SearchRoutePresenter searchRouteSubmitPresenter;
    /**
     * Kind of the latest request, read by the callbacks. 1 is a refresh or tab change (replace the
     * list, close the refresh indicator), 2 is a load more (append, close the load-more indicator)
     * and 3 is the first load (replace the list, close no indicator).
     */
    private int code;
    /**
     * Route endpoints, departure time and seat count copied from the Intent in initIntentData.
     * Each one is null if its extra was not supplied. number is also parsed as a number when a row
     * is tapped.
     */
    private String address_start;
    private String lon_start;
    private String lat_start;
    private String address_end;
    private String lon_end;
    private String lat_end;
    private String start_time;
    private String number;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // 当前选中的筛选项（1-4）
    private int symbol = 1;
    private GetNowRouteIdPresenter getNowRouteIdPresenter;
    /**
     * The user's current route id as a string. It stays null until onGetNowRouteIDStart reports
     * one, and while it is null a row tap cannot open driver details.
     */
    private String routeid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_listview_);
        // Binding must follow setContentView so the annotated ids exist, and the listener calls
        // below dereference these fields.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        // The route-id request and the first search are sent one right after the other. The list
        // can therefore appear before routeid is known, and taps in that window take the no-route
        // branch.
        initMyID();
        // initIntentData must run before initList, because initList ends in initData, which sends
        // the endpoints read here.
        initIntentData();
        initList();
        iv_back.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        // Marks the first tab as selected, matching symbol's starting value of 1 and the filter
        // argument "0" sent by initData.
        item1.setSelected(true);
    }

    /**
     * 获取自己当前行程ID
     */
    public void initMyID() {
        // The request uses the uid and sid saved in preferences. Its reply arrives in
        // onGetNowRouteIDStart.
        getNowRouteIdPresenter = new GetNowRouteIdPresenter(this, this);
        getNowRouteIdPresenter.getnowrouteidAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this));
    }

    /**
     * 从上个页面获得数据
     */
    public void initIntentData() {
        Intent intent = getIntent();
        address_start = intent.getStringExtra("address_start");
        lon_start = intent.getStringExtra("lon_start");
        lat_start = intent.getStringExtra("lat_start");
        address_end = intent.getStringExtra("address_end");
        lon_end = intent.getStringExtra("lon_end");
        lat_end = intent.getStringExtra("lat_end");
        start_time = intent.getStringExtra("start_time");
        number = intent.getStringExtra("number");
    }

    /**
     * 初始化列表
     */
    public void initList() {
        routedetaillist = new ArrayList<>();
        mAdapter = new DataAdapter(this, routedetaillist);
        kaka_Long_Ride_LV.setAdapter(mAdapter);
        //设置上拉加载更多
        MDlayout.setLoadMore(true);
        // Both callbacks send the same request as initData except for two arguments. The last one
        // is symbol minus one as a string (tab 1 sends "0", tab 4 sends "3"), and the page
        // argument differs.
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh always asks for page "1". page_Number itself is reset only when the
                // reply succeeds in onSearchRouteStart.
                code = 1;
                switch (symbol) {
                    case 1:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "0");
                        break;
                    case 2:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "1");
                        break;
                    case 3:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "2");
                        break;
                    case 4:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "3");
                        break;
                }


            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                code = 2;
                // The increment comes before the request so that the next page is asked for: from
                // 1 it sends "2". The failure paths decrement it again.
                page_Number = page_Number + 1;
                switch (symbol) {
                    case 1:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", page_Number + "", "0");
                        break;
                    case 2:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", page_Number + "", "1");
                        break;
                    case 3:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", page_Number + "", "2");
                        break;
                    case 4:
                        searchRouteSubmitPresenter = new SearchRoutePresenter(search_listview_Activity.this, search_listview_Activity.this);
                        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", page_Number + "", "3");
                        break;
                }
            }
        });
        // The first search is sent last, after the adapter and the refresh listener are in place.
        initData();
    }

    /**
     * 赋值检索数据
     */
    private void initData() {
        // Code 3 marks the first load. Its reply replaces the list but closes no indicator, since
        // no pull gesture started it.
        code = 3;
        searchRouteSubmitPresenter = new SearchRoutePresenter(this, this);
        // The filter argument "0" matches tab 1, the default selection.
        searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item1:
                // A new search runs only when the tab actually changes; tapping the selected tab
                // just sets the same selection again. Code 1 makes the reply replace the list and
                // reset page_Number.
                if (symbol != 1) {
                    code = 1;
                    searchRouteSubmitPresenter = new SearchRoutePresenter(this, this);
                    searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "0");
                }
                item1.setSelected(true);
                item2.setSelected(false);
                item3.setSelected(false);
                item4.setSelected(false);
                // symbol is updated after the request is sent. The request already carries the new
                // filter as a literal, and later refreshes and load-mores read symbol.
                symbol = 1;
                break;
            case R.id.item2:
                if (symbol != 2) {
                    code = 1;
                    searchRouteSubmitPresenter = new SearchRoutePresenter(this, this);
                    searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "1");
                }
                item1.setSelected(false);
                item2.setSelected(true);
                item3.setSelected(false);
                item4.setSelected(false);
                symbol = 2;
                break;
            case R.id.item3:
                if (symbol != 3) {
                    code = 1;
                    searchRouteSubmitPresenter = new SearchRoutePresenter(this, this);
                    searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "2");
                }
                item1.setSelected(false);
                item2.setSelected(false);
                item3.setSelected(true);
                item4.setSelected(false);
                symbol = 3;
                break;
            case R.id.item4:
                if (symbol != 4) {
                    code = 1;
                    searchRouteSubmitPresenter = new SearchRoutePresenter(this, this);
                    searchRouteSubmitPresenter.searchrouteAsyncTask("0", "11", address_start, lon_start, lat_start, address_end, lon_end, lat_end, "8", "1", "3");
                }
                item1.setSelected(false);
                item2.setSelected(false);
                item3.setSelected(false);
                item4.setSelected(true);
                symbol = 4;
                break;
        }
    }

    /**
     * Row adapter over the shared list. getItemId returns the row position, and getView reuses
     * rows through a ViewHolder kept in each row's tag.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<RouteDetailListItem> list;

        public DataAdapter(Context context, List<RouteDetailListItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return list != null ? list.size() : 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // A row is inflated only when no recycled view is passed in. Otherwise the holder
            // saved with setTag is reused, which avoids repeating the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.route_detail_list_item, parent, false);
                vh = new ViewHolder();
                vh.route_detail_list_item_LL = (LinearLayout) convertView.findViewById(R.id.route_detail_list_item_LL);
                vh.circle_ImageView = (CircleImageView) convertView.findViewById(R.id.circle_ImageView);
                vh.detailname = (TextView) convertView.findViewById(R.id.detailname);
                vh.car_Number = (TextView) convertView.findViewById(R.id.car_Number);
                vh.car_Type = (TextView) convertView.findViewById(R.id.car_Type);
                vh.sharing_Ride_Activity_Date = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Date);
                vh.sharing_Ride_Activity_Number = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Number);
                vh.sharing_Ride_Activity_Address_Start = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_Start);
                vh.sharing_Ride_Activity_Address_End = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_End);
                vh.money = (TextView) convertView.findViewById(R.id.money);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Drawing any row hides the empty-state layout. onSearchRouteStart is where it is
            // shown, when a reply leaves the list empty.
            if (list.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                layout_empty.setVisibility(View.GONE);
                //进行赋值
                if (list.get(position).getAvatar() == null) {
                    vh.circle_ImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_driver_head));
                } else {
                    mImageLoader.displayImage("http://app.example/uploadFile/avatar" + list.get(position).getAvatar(), vh.circle_ImageView);
                }
                // The dot separators and the seat and price wording are added here for display and
                // are not stored in the item.
                vh.detailname.setText(list.get(position).getName() + "·");
                vh.car_Number.setText(list.get(position).getCar_Number());
                vh.car_Type.setText(list.get(position).getCar_Color() + "·" + list.get(position).getCar_Type());
                vh.sharing_Ride_Activity_Date.setText(list.get(position).getDate());
                vh.sharing_Ride_Activity_Number.setText("空余" + list.get(position).getSeat_num() + "座");
                vh.sharing_Ride_Activity_Address_Start.setText(list.get(position).getAddress_from());
                vh.sharing_Ride_Activity_Address_End.setText(list.get(position).getAddress_to());
                vh.money.setText(list.get(position).getMoney() + "元/人");
                // A new listener is set on every bind, so a recycled row opens the item at its
                // current position and not the one it was first inflated for.
                vh.route_detail_list_item_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击进入车主详情界面
                        if (routeid == null) {
                            // A null routeid means no current route was reported. The user sees a
                            // toast asking them to publish a route first and is sent to
                            // MainActivity.
                            ToastUtil.getNormalToast(getBaseContext(), "您还未发布行程不能请求，请先发布行程后再搜索");
                            backToHome();
                        } else {
                            Intent intent = new Intent(search_listview_Activity.this, drivers_Detail_Activity.class);
                            intent.putExtra("avatar", "http://app.example/uploadFile/avatar" + list.get(position).getAvatar());
                            intent.putExtra("name", list.get(position).getName());
                            intent.putExtra("car_Number", list.get(position).getCar_Number());
                            intent.putExtra("car_Type", list.get(position).getCar_Type());
                            intent.putExtra("car_Color", list.get(position).getCar_Color());
                            intent.putExtra("gender", list.get(position).getGender());
                            intent.putExtra("moblie", list.get(position).getMoblie());
                            intent.putExtra("date", list.get(position).getDate());
                            intent.putExtra("seat_num", list.get(position).getSeat_num());
                            intent.putExtra("address_from", list.get(position).getAddress_from());
                            intent.putExtra("address_to", list.get(position).getAddress_to());
                            intent.putExtra("id", list.get(position).getId());
                            // The total price is the price per person times the seat count, both
                            // parsed as doubles: money "30" and number "2" give "60.0". If either
                            // string is not a number, Double.valueOf throws NumberFormatException.
                            intent.putExtra("price", (Double.valueOf(list.get(position).getMoney()) * Double.valueOf(number)) + "");
                            intent.putExtra("routeid", routeid);
                            intent.putExtra("decade", list.get(position).getDecade());
                            intent.putExtra("number", number);
                            startActivity(intent);
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * Cached child views of one row, stored in that row's tag.
         */
        class ViewHolder {

            LinearLayout route_detail_list_item_LL;
            CircleImageView circle_ImageView;
            TextView car_Number;
            TextView car_Type;
            TextView detailname;
            TextView sharing_Ride_Activity_Date;
            TextView sharing_Ride_Activity_Number;
            TextView sharing_Ride_Activity_Address_Start;
            TextView sharing_Ride_Activity_Address_End;

            TextView money;

        }
    }

    /**
     * Leaves the list as it was; only the toast, the page rollback and the indicators are handled.
     */
    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
        // Both indicators are closed; a failed load more asks for the same page next time.
        if (code == 2) {
            // If a load more had raised page_Number from 2 to 3, it drops back to 2 here.
            page_Number--;
        }
        MDlayout.finishRefresh();
        MDlayout.finishRefreshLoadMore();
    }

    @Override
    public void onSearchRouteStart(@NonNull searchrouteBean call) {
        // Only a succeed value of 1 counts as success. Any other value shows error_desc.
        if (call.getSucceed() == 1) {
            // Code 1 (refresh or tab change) clears the list and resets page_Number to 1, so the
            // next load more asks for page 2.
            if (code == 1) {
                routedetaillist.clear();
                page_Number = 1;
                // Each server item is copied field by field into a RouteDetailListItem. start_time
                // is formatted through Date_Change_Util, and the seat count and id are turned into
                // strings.
                for (int i = 0; i < call.getShunfengches().size(); i++) {
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num() + "");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId() + "");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                // An empty result shows the empty-state layout; nothing here hides it.
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefresh();
            } else if (code == 2) {
                for (int i = 0; i < call.getShunfengches().size(); i++) {
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num() + "");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId() + "");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefreshLoadMore();
            } else if (code == 3) {
                routedetaillist.clear();
                for (int i = 0; i < call.getShunfengches().size(); i++) {
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num() + "");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId() + "");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // An authorization-expired message logs the user out: the login flag is set false, uid
            // and sid are blanked, the push alias is cleared and LoginActivity opens in a fresh
            // task. error_desc must be non-null here, because equals is called on it.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            } else {
                // Any other error undoes the page increment of a failed load more and closes both
                // indicators.
                if (code == 2) {
                    page_Number--;
                }
                MDlayout.finishRefresh();
                MDlayout.finishRefreshLoadMore();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the pushActivity call in onCreate, so ActivityManager drops this activity
        // when it is destroyed.
        ActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void onGetNowRouteIDStart(@NonNull getnowrouteidBean call) {
        // A successful reply with no shunfengche sets routeid to null, which row taps treat as
        // having no route. Otherwise the numeric id is stored as a string.
        if (call.getSucceed() == 1) {
            if (call.getShunfengche() == null) {
                routeid = null;
            } else {
                routeid = call.getShunfengche().getId() + "";
            }
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // Same logout handling as in onSearchRouteStart. Any other error leaves routeid
            // unchanged.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }

    /**
     * 跳转MainActivity 还没发布行程
     */
    protected void backToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing MainActivity
        // in the task, this one included, instead of adding another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 跳转LoginActivity 重新登陆
     */
    protected void backToHome2() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task first, so LoginActivity becomes its
        // only activity and Back cannot return to screens that needed the expired login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
