/*
 * Shows one posted route in a header built from the Intent extras, and below it lists driver
 * offers for that route, loaded page by page through RouteDetailListPresenter. Four tabs each send
 * a different argument with the same request. Before each request the shared code field is set,
 * and onRoutedetaillistStart reads it when the response arrives to decide whether to replace or
 * append the list and which MaterialRefreshLayout spinner to stop. symbol records the selected tab
 * so that refreshes and load-mores repeat its argument. Tapping a row asks for confirmation in a
 * dialog and then opens drivers_Detail_Activity with that offer, while the button cancels the
 * route through CancelRoutePresenter; both presenters report back through the view interfaces
 * implemented here.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.dev.zhangzhong.model.api.bean.cancelrouteBean;
import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;
import com.example.dev.zhangzhong.model.api.bean.routedetaillistBean;
import com.example.dev.zhangzhong.presenter.implement.CancelRoutePresenter;
import com.example.dev.zhangzhong.presenter.implement.RouteDetailListPresenter;
import com.example.dev.zhangzhong.presenter.view.ICancelRouteView;
import com.example.dev.zhangzhong.presenter.view.IGetMyRouteListView;
import com.example.dev.zhangzhong.presenter.view.IRoutedetaillistView;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.CustomDialog9;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback view for three presenter interfaces, but onGetMyRouteListStart has an empty
 * body, so only route-list results, cancel results and network errors change the screen.
 */
public class route_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener,IRoutedetaillistView,IGetMyRouteListView,ICancelRouteView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.item1)
    TextView item1;
    @Bind(R.id.item2)
    TextView item2;
    @Bind(R.id.item3)
    TextView item3;
    @Bind(R.id.item4)
    TextView item4;
    @Bind(R.id.rest_Time)
    TextView rest_Time2;
    @Bind(R.id.sharing_Ride_Activity_Date)
    TextView sharing_Ride_Activity_Date;
    @Bind(R.id.sharing_Ride_Activity_Number)
    TextView sharing_Ride_Activity_Number;
    @Bind(R.id.sharing_Ride_Activity_Address_Start)
    TextView sharing_Ride_Activity_Address_Start;
    @Bind(R.id.sharing_Ride_Activity_Address_End)
    TextView sharing_Ride_Activity_Address_End;
    @Bind(R.id.my_price)
    TextView my_price;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView kaka_Long_Ride_LV;
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.but)
    Button but;
    //滚轮动作
    private int page_Number = 1;
    /**
     * The same list object is handed to mAdapter, so it is always cleared and refilled in place;
     * replacing the reference would leave the adapter showing the old list.
     */
    private List routedetaillist;
    private DataAdapter mAdapter;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    //传进来的数据
    private String date;
    /**
     * The header values are read once from the Intent in initIntentData and are not reloaded
     * afterwards.
     */
    private String address_from;
    private String address_to;
    private String number;
    private String system_price;
    private String customize_price;
    /**
     * This route's id, kept as text because every list and cancel request sends it as a string.
     */
    private String id;
    /**
     * Remaining time computed from date in initHead and shown in the header.
     */
    private String restTime;
    //接口
    private RouteDetailListPresenter routedetaillistpresenter;
    /**
     * A fresh presenter is created on each cancel tap; this field only keeps the latest one.
     */
    private CancelRoutePresenter cancelRoutePresenter;
    //popupwindow
    private PopupWindow popupWindow;
    /**
     * The popup's content view and its two menu labels are created together the first time
     * showWindow runs.
     */
    private View view;
    private List<String> groups;
    //code为请求的编号
    private int code;
    /**
     * Selected tab, from 1 to 4, starting at 1 to match item1 being marked selected in onCreate.
     * Requests send symbol minus one as the fifth argument, so tab 3 sends "2".
     */
    private int symbol=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route__detail_);
        // Binding must come before the init calls, because initHead and initList write to the
        // bound views.
        ButterKnife.bind(this);
        // Registers the screen with the shared activity stack; onDestroy removes it again.
        ActivityManager.getScreenManager().pushActivity(this);
        // Intent data is read first because initHead formats date and the prices, and initList's
        // first request needs id.
        initIntentData();
        initHead();
        initList();

        iv_back.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        but.setOnClickListener(this);
        item1.setSelected(true);
    }

    public void initIntentData() {
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        address_from = intent.getStringExtra("address_from");
        address_to = intent.getStringExtra("address_to");
        number = intent.getStringExtra("number");
        system_price = intent.getStringExtra("system_price");
        customize_price = intent.getStringExtra("customize_price");
        // A missing "id" extra falls back to 0, giving "0".
        id = "" + intent.getIntExtra("id", 0);
    }

    public void initHead() {
        restTime = Date_Change_Util.getRestTime(date);
        rest_Time2.setText(restTime);
        sharing_Ride_Activity_Address_Start.setText(address_from);
        sharing_Ride_Activity_Address_End.setText(address_to);
        // Commas in the incoming date are stripped before display, so "a,b" shows as "ab".
        sharing_Ride_Activity_Date.setText(date.replace(",", ""));
        sharing_Ride_Activity_Number.setText("乘车人数" + number + "人");
        // The custom price wins unless it is empty: with customize_price "" and system_price "25"
        // the header shows 25元/人.
        if (customize_price.equals("")) {
            my_price.setText(system_price + "元/人");
        } else {
            my_price.setText(customize_price + "元/人");
        }
    }

    /**
     * Wires an empty adapter to the list first, then the pull listeners, then starts the first
     * load, so the initial response finds the adapter in place.
     */
    public void initList() {
        routedetaillist = new ArrayList();
        mAdapter = new DataAdapter(this, routedetaillist);
        kaka_Long_Ride_LV.setAdapter(mAdapter);

        // Enables pull-up loading; the listener's onRefreshLoadMore handles it and pull-down is
        // handled by onRefresh.
        MDlayout.setLoadMore(true);
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always asks for page "1" of the current tab. page_Number goes back
                // to 1 only when the code 1 response succeeds, not here.
                code = 1;
                switch (symbol){
                    case 1:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","0",id);
                        break;
                    case 2:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","1",id);
                        break;
                    case 3:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","2",id);
                        break;
                    case 4:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","3",id);
                        break;
                }

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                code = 2;
                // The page is advanced before the request is sent; a successful code 1 response
                // sets it back to 1 and a failed load more steps it back. For example, two
                // load-mores after a refresh request pages 2 and then 3.
                page_Number=page_Number+1;
                switch (symbol){
                    case 1:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8",""+page_Number,"11","0",id);
                        break;
                    case 2:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8",""+page_Number,"11","1",id);
                        break;
                    case 3:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8",""+page_Number,"11","2",id);
                        break;
                    case 4:
                        routedetaillistpresenter = new RouteDetailListPresenter(route_Detail_Activity.this,route_Detail_Activity.this);
                        routedetaillistpresenter.routedetaillistAsyncTask("0","8",""+page_Number,"11","3",id);
                        break;
                }

            }
        });
        // The first load runs only after the adapter and listener are set up.
        initData();
    }

    /**
     * Initial load with code 3: tab 1's argument and page 1. Its success path replaces the list
     * but neither stops a spinner nor resets page_Number, which is still 1 at this point.
     */
    private void initData() {
        code=3;
        routedetaillistpresenter = new RouteDetailListPresenter(this,this);
        routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","0",id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item1:
                // Reloads only when switching to a different tab; tapping the tab already shown
                // just reapplies the same selected states without a request.
                if(symbol!=1){
                    code = 1;
                    routedetaillistpresenter = new RouteDetailListPresenter(this,this);
                    routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","0",id);
                }
                // The four selected flags are set so that exactly one tab looks selected.
                item1.setSelected(true);
                item2.setSelected(false);
                item3.setSelected(false);
                item4.setSelected(false);
                symbol=1;
                break;
            case R.id.item2:
                if(symbol!=2){
                    code = 1;
                    routedetaillistpresenter = new RouteDetailListPresenter(this,this);
                    routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","1",id);
                }
                item1.setSelected(false);
                item2.setSelected(true);
                item3.setSelected(false);
                item4.setSelected(false);
                symbol=2;
                break;
            case R.id.item3:
                if(symbol!=3){
                    code = 1;
                    routedetaillistpresenter = new RouteDetailListPresenter(this,this);
                    routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","2",id);
                }
                item1.setSelected(false);
                item2.setSelected(false);
                item3.setSelected(true);
                item4.setSelected(false);
                symbol=3;
                break;
            case R.id.item4:
                if(symbol!=4){
                    code = 1;
                    routedetaillistpresenter = new RouteDetailListPresenter(this,this);
                    routedetaillistpresenter.routedetaillistAsyncTask("0","8","1","11","3",id);
                }
                item1.setSelected(false);
                item2.setSelected(false);
                item3.setSelected(false);
                item4.setSelected(true);
                symbol=4;
                break;
            case R.id.but:
                // Cancels this route using the uid and sid saved in preferences; the outcome
                // arrives in onCancelRouteStart.
                cancelRoutePresenter = new CancelRoutePresenter(this,this);
                cancelRoutePresenter.cancelrouteAsyncTask(""+id,PreferenceUtil.getValue("uid",this),PreferenceUtil.getValue("sid",this));
                break;
        }
    }
    /**
     * Network failure for any pending request: both spinners are stopped whichever one was
     * running.
     */
    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
        // A failed load more asks for the same page next time.
        if (code == 2) {
            page_Number--;
        }
        MDlayout.finishRefresh();
        MDlayout.finishRefreshLoadMore();
    }

    /**
     * On success, returns to MainActivity; otherwise it shows the server's error text.
     */
    @Override
    public void onCancelRouteStart(@NonNull cancelrouteBean call) {
        if(call.getSucceed()==1){
            ToastUtil.getNormalToast(getBaseContext(), "您取消了您的行程！");
            Intent intent = new Intent(this,MainActivity.class);
            // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities
            // above it, this one included; the "who" extra of 2 is passed along.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("who",2);
            startActivity(intent);
        }else{
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // This exact error text marks an expired login. The stored login flag, uid, sid and
            // push alias are cleared before moving to the login screen, so later requests do not
            // reuse the stale sid.
            if (call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin", false, this.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this.getBaseContext());
                PreferenceUtil.setEdit("sid", "", this.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }

    @Override
    public void onGetMyRouteListStart(@NonNull getmyroutelistBean call) {

    }
    /**
     * Dispatches on code, which holds the kind of the last request sent: 1 replaces the list and
     * resets paging, 2 appends a page, 3 is the first load. Example: after two load-mores
     * page_Number is 3; tapping another tab sets code 1, and its response clears the list and puts
     * page_Number back to 1.
     */
    @Override
    public void onRoutedetaillistStart(@NonNull routedetaillistBean call) {
        if (call.getSucceed() == 1) {
            if (code == 1) {
                routedetaillist.clear();
                page_Number=1;
                // Copies each server item into a RouteDetailListItem: start_time is formatted
                // through Date_Change_Util, and seat_num and id become strings.
                for(int i =0 ;i<call.getShunfengches().size();i++){
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num()+"");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId()+"");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                // An empty result shows the empty layout. A non-empty result does not hide it
                // here; the adapter's getView does that when it draws a row.
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Only the pull-down spinner is stopped, since this path answers a refresh or a
                // tab change.
                MDlayout.finishRefresh();
            }else if (code == 2) {
                // A load-more page is appended to the rows already shown; an empty page adds
                // nothing, and the page number stays advanced.
                for(int i =0 ;i<call.getShunfengches().size();i++){
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num()+"");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId()+"");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefreshLoadMore();
            } else if(code == 3){
                routedetaillist.clear();
                for(int i =0 ;i<call.getShunfengches().size();i++){
                    RouteDetailListItem tempObj = new RouteDetailListItem();
                    tempObj.setAvatar(call.getShunfengches().get(i).getAvatar());
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getShunfengches().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getShunfengches().get(i).getOrigin());
                    tempObj.setAddress_to(call.getShunfengches().get(i).getDestination());
                    tempObj.setName(call.getShunfengches().get(i).getNickname());
                    tempObj.setCar_Number(call.getShunfengches().get(i).getLicense_plate());
                    tempObj.setCar_Type(call.getShunfengches().get(i).getCar_version());
                    tempObj.setCar_Color(call.getShunfengches().get(i).getCar_color());
                    tempObj.setSeat_num(call.getShunfengches().get(i).getSeat_num()+"");
                    tempObj.setMoney(call.getShunfengches().get(i).getPrice());
                    tempObj.setGender(call.getShunfengches().get(i).getGender());
                    tempObj.setMoblie(call.getShunfengches().get(i).getMobile());
                    tempObj.setId(call.getShunfengches().get(i).getId()+"");
                    tempObj.setDecade(call.getShunfengches().get(i).getDecade());
                    routedetaillist.add(tempObj);
                }
                if (routedetaillist.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else{
            // Failure branch: shows the server text, then either signs out or, for other errors,
            // recovers the paging state.
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            if (call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin", false, this.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this.getBaseContext());
                PreferenceUtil.setEdit("sid", "", this.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }else{
                // Any other failure ends both spinners; a failed load more steps the page back.
                if (code == 2) {
                    page_Number--;
                }
                MDlayout.finishRefresh();
                MDlayout.finishRefreshLoadMore();
            }
        }
    }


    /**
     * Inner adapter, so getView can reach layout_empty, mImageLoader, number and id on the
     * activity.
     */
    private class DataAdapter extends BaseAdapter {
        class ViewHolder {
            LinearLayout route_detail_list_item_LL;
            CircleImageView circle_ImageView;
            TextView detailname;
            TextView car_Number;
            TextView car_Type;
            TextView sharing_Ride_Activity_Date;
            TextView sharing_Ride_Activity_Number;
            TextView sharing_Ride_Activity_Address_Start;
            TextView sharing_Ride_Activity_Address_End;
            TextView money;
        }

        private Context context;
        private List<RouteDetailListItem> list;

        /**
         * Stores the caller's list reference itself, which is how updates to routedetaillist reach
         * this adapter.
         */
        public DataAdapter(Context c, List<RouteDetailListItem> l) {
            context = c;
            list = l;
        }

        public int getCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates a row and caches its view lookups in a ViewHolder only when no recycled
            // view is offered; a recycled view brings its holder back through its tag.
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
            if (list.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                layout_empty.setVisibility(View.GONE);
                // A null avatar shows the bundled driver icon; otherwise the image is loaded from
                // the upload path with the avatar value appended.
                if(list.get(position).getAvatar()==null){
                    vh.circle_ImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_driver_head));
                }else{
                    mImageLoader.displayImage(
                            "http://api.rideshare.example/uploadFile/avatar" + list.get(position).getAvatar(),
                            vh.circle_ImageView
                    );
                }
                // Name gets a trailing middle dot, and the car line joins colour and type with
                // one, for example a colour "白" and type "X" give "白·X".
                vh.detailname.setText(list.get(position).getName()+"·");
                vh.car_Number.setText(list.get(position).getCar_Number());
                vh.car_Type.setText(list.get(position).getCar_Color()+"·"+list.get(position).getCar_Type());
                vh.sharing_Ride_Activity_Date.setText(list.get(position).getDate());
                vh.sharing_Ride_Activity_Number.setText("空余"+list.get(position).getSeat_num()+"座");
                vh.sharing_Ride_Activity_Address_Start.setText(list.get(position).getAddress_from());
                vh.sharing_Ride_Activity_Address_End.setText(list.get(position).getAddress_to());
                vh.money.setText(list.get(position).getMoney() + "元/人");
                // A new listener is set on each bind so it captures this call's position rather
                // than the row's earlier one.
                vh.route_detail_list_item_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog9.Builder builder = new CustomDialog9.Builder(route_Detail_Activity.this);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the driver screen only after the dialog's positive button;
                                // the negative button just closes the dialog.
                                Intent intent = new Intent(route_Detail_Activity.this, drivers_Detail_Activity.class);
                                intent.putExtra("avatar","http://api.rideshare.example/uploadFile/avatar" + list.get(position).getAvatar());
                                intent.putExtra("name",list.get(position).getName());
                                intent.putExtra("car_Number",list.get(position).getCar_Number());
                                intent.putExtra("car_Type",list.get(position).getCar_Type());
                                intent.putExtra("car_Color",list.get(position).getCar_Color());
                                intent.putExtra("gender",list.get(position).getGender());
                                intent.putExtra("moblie",list.get(position).getMoblie());
                                intent.putExtra("date",list.get(position).getDate());
                                intent.putExtra("seat_num",list.get(position).getSeat_num());
                                intent.putExtra("address_from",list.get(position).getAddress_from());
                                intent.putExtra("address_to",list.get(position).getAddress_to());
                                intent.putExtra("id",list.get(position).getId());
                                // Total price is the per-person price times the passenger count as
                                // text: money "30" and number "2" give "60.0". Both strings must
                                // parse as numbers.
                                intent.putExtra("price",Double.valueOf(list.get(position).getMoney())*Double.valueOf(number)+"");
                                // routeid carries this route's id, while "id" above is the
                                // selected offer's own id.
                                intent.putExtra("routeid",id);
                                intent.putExtra("number",number);
                                intent.putExtra("decade",list.get(position).getDecade());
                                startActivity(intent);
                                dialog.dismiss();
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
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Builds the popup only on first use and reuses it afterwards; the settings below are
     * reapplied on every call.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.group_list, null);
            groups = new ArrayList<String>();
            groups.add("取消行程");
            groups.add("分享行程");

            // Fixed size of 250 by 303 pixels, independent of the content.
            popupWindow = new PopupWindow(view, 250, 303);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside touch, which PopupWindow needs on older
        // platforms before outside taps dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Centres the popup horizontally: with a 1080 pixel wide display, xPos is 540 minus 125,
        // giving 415.
        int xPos = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;

        popupWindow.showAsDropDown(parent, xPos, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screen from the activity stack that onCreate pushed it onto.
        ActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so share flows started from this screen receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK discards the whole existing task, so Back from the login screen
        // cannot return to this signed-out screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
