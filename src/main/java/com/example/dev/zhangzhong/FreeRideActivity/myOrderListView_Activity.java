/*
 * Shows the user's orders in a pull-to-refresh list and opens a follow-up screen for each order
 * according to its status. onCreate binds the views, connects the adapter to orderList and starts
 * the first load. Pulling down or up asks a new GetMyOrderListViewPresenter for page 1 or for the
 * next page. Replies come back through onGetMyOrderListStart or onAccessTokenError, which read the
 * shared code field to decide whether to replace the list, append to it, or step back the page
 * counter. DataAdapter draws from the same orderList, so every change is followed by
 * notifyDataSetChanged.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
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
import com.example.dev.zhangzhong.Bean.myOrderListViewItem;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getmyorderlistBean;
import com.example.dev.zhangzhong.presenter.implement.GetMyOrderListViewPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetMyOrderListView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback (IGetMyOrderListView) and as a click listener. Its
 * paging state lives in orderList, code and page_Number, which are set when a request starts and
 * read when the reply arrives.
 */
public class myOrderListView_Activity extends AutoLayoutActivity implements IGetMyOrderListView, View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cannot be used before that call.
     */
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView my_order_lv;
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    /**
     * Made visible when a successful reply leaves orderList empty; drawing any row in DataAdapter
     * hides it again.
     */
    @Bind(R.id.layout_empty)//订单为空提示
            RelativeLayout layout_empty;

    /**
     * Holds the same list object as orderList, so changes to orderList show once
     * notifyDataSetChanged is called.
     */
    private DataAdapter mAdapter;
    /**
     * A new presenter is built before every request, each with this activity as both context and
     * view.
     */
    private GetMyOrderListViewPresenter getMyOrderListViewPresenter;

    private List<myOrderListViewItem> orderList;
    /**
     * Set just before each request and read when a reply arrives, so it reflects the request
     * started most recently.
     */
    private int code;//1.下拉刷新 2.上拉加载更多 3.初始数据
    /**
     * Advanced before a load-more request, stepped back when it fails, and reset to 1 only when a
     * refresh succeeds. Example: after pages 1 and 2 are loaded, the next load-more sends "3".
     */
    private int page_Number=1;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list_view_);
        // Must run after setContentView so the @Bind fields can be found in the inflated layout.
        ButterKnife.bind(this);
        // Registers this screen with ActivityManager; onDestroy pops it again.
        ActivityManager.getScreenManager().pushActivity(this);
        // orderList must exist before the adapter is built, because the adapter keeps this same
        // list object, not a copy.
        orderList=new ArrayList<>();
        mAdapter=new DataAdapter(this,orderList);
        my_order_lv.setAdapter(mAdapter);
        // A view keeps only one click listener, so the anonymous listener set further down
        // replaces this one; both end in finish().
        iv_back.setOnClickListener(this);

        //设置是否可以加载更多
        MDlayout.setLoadMore(true);
        //监听刷新、加载更多
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Marks the reply as a refresh, which on success clears the list and starts paging
                // again from page 1.
                code=1;
                getMyOrderListViewPresenter=new GetMyOrderListViewPresenter(myOrderListView_Activity.this,myOrderListView_Activity.this);
                // Requests page "1" with the uid and sid stored in preferences. The third argument
                // is "8" in every request in this class.
                getMyOrderListViewPresenter.getorderlistAsyncTask(PreferenceUtil.getValue("uid",myOrderListView_Activity.this), PreferenceUtil.getValue("sid",myOrderListView_Activity.this),"8","1");
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                code=2;
                page_Number++;
                getMyOrderListViewPresenter=new GetMyOrderListViewPresenter(myOrderListView_Activity.this,myOrderListView_Activity.this);
                // The page is sent as a decimal string, for example "2" after the first load more.
                getMyOrderListViewPresenter.getorderlistAsyncTask(PreferenceUtil.getValue("uid",myOrderListView_Activity.this), PreferenceUtil.getValue("sid",myOrderListView_Activity.this),"8",page_Number+"");

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the first load only after the adapter and listeners are in place, so its reply
        // has a list and an adapter to fill.
        initStartData();
    }

    /**
     * Loads page 1 as the first data. Code 3 makes the reply replace the list without finishing
     * any pull indicator.
     */
    private void initStartData(){
        code=3;
        getMyOrderListViewPresenter=new GetMyOrderListViewPresenter(this,this);
        getMyOrderListViewPresenter.getorderlistAsyncTask(PreferenceUtil.getValue("uid",this), PreferenceUtil.getValue("sid",this),"8","1");
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(getBaseContext(), "网络请求失败，请检查网络！");
        // A failed load more asks for the same page next time.
        if (code == 2) {
            page_Number--;
        }
        // Both indicators are finished because a refresh or a load more may be pending; the
        // initial load started neither.
        MDlayout.finishRefresh();
        MDlayout.finishRefreshLoadMore();
    }

    @Override
    public void onGetMyOrderListStart(@NonNull getmyorderlistBean call) {
        if (call.getSucceed() == 1) {
            if (code==1){
                // Clearing before the loop means a refresh shows only page 1 and drops the rows
                // added by load more.
                orderList.clear();
                page_Number=1;
                for (int i = 0; i < call.getOrders().size(); i++) {
                    Log.i("333", call.getOrders().get(i).getOrder_status() + "");
                    myOrderListViewItem tempObj = new myOrderListViewItem();

                    // Date_Change_Util turns the appointment time into the date text shown in the
                    // row.
                    tempObj.setDate(Date_Change_Util.getDateToString(Long.valueOf(call.getOrders().get(i).getAppointment_time())));
                    // Only service type ids 11 and 12 get a type label; any other id leaves the
                    // type unset.
                    switch (call.getOrders().get(i).getService_type_id()){
                        case 11:
                            tempObj.setType("顺风车");
                            break;
                        case 12:
                            tempObj.setType("城际车");
                            break;
                    }
                    // Location and destination are read without a null check, so every order must
                    // carry both.
                    tempObj.setStart_Address(call.getOrders().get(i).getLocation().getBuilding());
                    tempObj.setEnd_Address(call.getOrders().get(i).getDestination().getBuilding());
                    tempObj.setStart_lat(String.valueOf(call.getOrders().get(i).getLocation().getLat()));
                    tempObj.setStart_lon(String.valueOf(call.getOrders().get(i).getLocation().getLon()));
                    tempObj.setEnd_lat(String.valueOf(call.getOrders().get(i).getDestination().getLat()));
                    tempObj.setEnd_lon(String.valueOf(call.getOrders().get(i).getDestination().getLon()));
                    tempObj.setReserve_pay_satus(call.getOrders().get(i).getReserve_pay_satus());
                    // Maps order_status to the label the row shows and the click handler compares
                    // against. Values 5, 6 and 7 share one label, and a value outside 0 to 8
                    // leaves the status unset.
                    switch (call.getOrders().get(i).getOrder_status()){
                        case 0:
                            tempObj.setStatus("客户发单");
                            break;
                        case 1:
                            tempObj.setStatus("已确认接单");
                            break;
                        case 2:
                            tempObj.setStatus("进行中");
                            break;
                        case 3:
                            tempObj.setStatus("已完成");
                            break;
                        case 4:
                            tempObj.setStatus("已付款");
                            break;
                        case 5:
                            tempObj.setStatus("已结束");
                            break;
                        case 6:
                            tempObj.setStatus("已结束");
                            break;
                        case 7:
                            tempObj.setStatus("已结束");
                            break;
                        case 8:
                            tempObj.setStatus("已取消");
                            break;
                    }
                    // order_id and pinche_id (set below) both hold the order's id as a decimal
                    // string; an id of 105 becomes "105".
                    tempObj.setOrder_id(call.getOrders().get(i).getId()+"");

                    tempObj.setPrice(String.valueOf(call.getOrders().get(i).getPrice()));
                    // With no employee, the thumb, name and phone become empty strings. With one,
                    // its avatar must be non-null because getThumb is called on it directly.
                    if (call.getOrders().get(i).getEmployee()==null){
                        tempObj.setThumb("");
                        tempObj.setName("");
                        tempObj.setPhone_number("");
                    }else {
                        tempObj.setThumb(call.getOrders().get(i).getEmployee().getAvatar().getThumb());
                        tempObj.setName(call.getOrders().get(i).getEmployee().getNickname());
                        tempObj.setPhone_number(String.valueOf(call.getOrders().get(i).getEmployee().getMobile_phone()));
                    }

                    // The car number is set only when a car is attached; otherwise it keeps the
                    // item's default.
                    if (call.getOrders().get(i).getCar()!=null){
                        tempObj.setCar_number(call.getOrders().get(i).getCar().getLicense_plate());
                    }
                    tempObj.setPinche_id(call.getOrders().get(i).getId()+"");
                    orderList.add(tempObj);
                }
                // Shows the empty hint when the reply had no orders.
                if (orderList.size()==0){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Ends the pull-down animation started by onRefresh.
                MDlayout.finishRefresh();
            }else if (code==2){
                // Appends the new page after the existing rows. Nothing is cleared, so an empty
                // page leaves the list as it was.
                for (int i = 0; i < call.getOrders().size(); i++) {
                    Log.i("333", call.getOrders().get(i).getOrder_status() + "");
                    myOrderListViewItem tempObj = new myOrderListViewItem();

                    tempObj.setDate(Date_Change_Util.getDateToString(Long.valueOf(call.getOrders().get(i).getAppointment_time())));
                    switch (call.getOrders().get(i).getService_type_id()){
                        case 11:
                            tempObj.setType("顺风车");
                            break;
                        case 12:
                            tempObj.setType("城际车");
                            break;
                    }
                    tempObj.setStart_Address(call.getOrders().get(i).getLocation().getBuilding());
                    tempObj.setEnd_Address(call.getOrders().get(i).getDestination().getBuilding());
                    tempObj.setStart_lat(String.valueOf(call.getOrders().get(i).getLocation().getLat()));
                    tempObj.setStart_lon(String.valueOf(call.getOrders().get(i).getLocation().getLon()));
                    tempObj.setEnd_lat(String.valueOf(call.getOrders().get(i).getDestination().getLat()));
                    tempObj.setEnd_lon(String.valueOf(call.getOrders().get(i).getDestination().getLon()));
                    tempObj.setReserve_pay_satus(call.getOrders().get(i).getReserve_pay_satus());
                    switch (call.getOrders().get(i).getOrder_status()){
                        case 0:
                            tempObj.setStatus("客户发单");
                            break;
                        case 1:
                            tempObj.setStatus("已确认接单");
                            break;
                        case 2:
                            tempObj.setStatus("进行中");
                            break;
                        case 3:
                            tempObj.setStatus("已完成");
                            break;
                        case 4:
                            tempObj.setStatus("已付款");
                            break;
                        case 5:
                            tempObj.setStatus("已结束");
                            break;
                        case 6:
                            tempObj.setStatus("已结束");
                            break;
                        case 7:
                            tempObj.setStatus("已结束");
                            break;
                        case 8:
                            tempObj.setStatus("已取消");
                            break;
                    }
                    tempObj.setOrder_id(call.getOrders().get(i).getId()+"");

                    tempObj.setPrice(String.valueOf(call.getOrders().get(i).getPrice()));
                    if (call.getOrders().get(i).getEmployee()==null){
                        tempObj.setThumb("");
                        tempObj.setName("");
                        tempObj.setPhone_number("");
                    }else {
                        tempObj.setThumb(call.getOrders().get(i).getEmployee().getAvatar().getThumb());
                        tempObj.setName(call.getOrders().get(i).getEmployee().getNickname());
                        tempObj.setPhone_number(String.valueOf(call.getOrders().get(i).getEmployee().getMobile_phone()));
                    }

                    if (call.getOrders().get(i).getCar()!=null){
                        tempObj.setCar_number(call.getOrders().get(i).getCar().getLicense_plate());
                    }
                    tempObj.setPinche_id(call.getOrders().get(i).getId()+"");
                    orderList.add(tempObj);
                }
                // Because earlier rows are kept, the hint appears only if no page so far had any
                // orders.
                if (orderList.size()==0){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Ends the pull-up animation started by onRefreshLoadMore.
                MDlayout.finishRefreshLoadMore();
            }else if (code==3){
                // The initial load replaces the list and leaves page_Number as it is.
                orderList.clear();
                for (int i = 0; i < call.getOrders().size(); i++) {
                    Log.i("333", call.getOrders().get(i).getOrder_status() + "");
                    myOrderListViewItem tempObj = new myOrderListViewItem();

                    tempObj.setDate(Date_Change_Util.getDateToString(Long.valueOf(call.getOrders().get(i).getAppointment_time())));
                    switch (call.getOrders().get(i).getService_type_id()){
                        case 11:
                            tempObj.setType("顺风车");
                            break;
                        case 12:
                            tempObj.setType("城际车");
                            break;
                    }
                    tempObj.setStart_Address(call.getOrders().get(i).getLocation().getBuilding());
                    tempObj.setEnd_Address(call.getOrders().get(i).getDestination().getBuilding());
                    tempObj.setStart_lat(String.valueOf(call.getOrders().get(i).getLocation().getLat()));
                    tempObj.setStart_lon(String.valueOf(call.getOrders().get(i).getLocation().getLon()));
                    tempObj.setEnd_lat(String.valueOf(call.getOrders().get(i).getDestination().getLat()));
                    tempObj.setEnd_lon(String.valueOf(call.getOrders().get(i).getDestination().getLon()));
                    tempObj.setReserve_pay_satus(call.getOrders().get(i).getReserve_pay_satus());
                    switch (call.getOrders().get(i).getOrder_status()){
                        case 0:
                            tempObj.setStatus("客户发单");
                            break;
                        case 1:
                            tempObj.setStatus("已确认接单");
                            break;
                        case 2:
                            tempObj.setStatus("进行中");
                            break;
                        case 3:
                            tempObj.setStatus("已完成");
                            break;
                        case 4:
                            tempObj.setStatus("已付款");
                            break;
                        case 5:
                            tempObj.setStatus("已结束");
                            break;
                        case 6:
                            tempObj.setStatus("已结束");
                            break;
                        case 7:
                            tempObj.setStatus("已结束");
                            break;
                        case 8:
                            tempObj.setStatus("已取消");
                            break;
                    }
                    tempObj.setOrder_id(call.getOrders().get(i).getId()+"");

                    tempObj.setPrice(String.valueOf(call.getOrders().get(i).getPrice()));
                    if (call.getOrders().get(i).getEmployee()==null){
                        tempObj.setThumb("");
                        tempObj.setName("");
                        tempObj.setPhone_number("");
                    }else {
                        tempObj.setThumb(call.getOrders().get(i).getEmployee().getAvatar().getThumb());
                        tempObj.setName(call.getOrders().get(i).getEmployee().getNickname());
                        tempObj.setPhone_number(String.valueOf(call.getOrders().get(i).getEmployee().getMobile_phone()));
                    }

                    if (call.getOrders().get(i).getCar()!=null){
                        tempObj.setCar_number(call.getOrders().get(i).getCar().getLicense_plate());
                    }
                    tempObj.setPinche_id(call.getOrders().get(i).getId()+"");
                    orderList.add(tempObj);
                }
                if (orderList.size()==0){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                // No indicator is finished here, since initStartData starts no pull animation.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure, the server's error_desc is shown as a toast.
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // This exact description causes a logout: the login flag, uid and sid are cleared, the
            // push alias is blanked, and the login screen replaces the task.
            if (call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }else {
                // Any other error is handled like a network failure, so a failed load more is
                // asked for again next time.
                if (code == 2) {
                    page_Number--;
                }
                MDlayout.finishRefresh();
                MDlayout.finishRefreshLoadMore();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Matches only R.id.iv_back; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    /**
     * Draws orderList row by row, reading the shared list each time a row is drawn.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<myOrderListViewItem> list;

        public DataAdapter(Context context, List<myOrderListViewItem> list) {
            this.context = context;
            this.list = list;
        }

        public int getCount() {
            // A null list counts as empty; in this activity the list is always created before the
            // adapter.
            return list != null ? list.size() : 0;
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            // The position serves as the id, so a row's id changes when the list is replaced or
            // reordered.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder vh;

            // Rows are recycled. A new row is inflated, and its child views are cached in a
            // ViewHolder tag, only when there is no convertView to reuse.
            if (convertView == null) {
                // Passing false for attachToRoot lets the ListView add the row itself.
                convertView = LayoutInflater.from(context).inflate(R.layout.myorderlistviewitem,
                        parent, false);
                vh = new ViewHolder();
                vh.lv_item=(LinearLayout)convertView.findViewById(R.id.lv_item);
                vh.sharing_Ride_Activity_Date = (TextView)convertView.findViewById(R.id.sharing_Ride_Activity_Date);
                vh.order_Type=(TextView) convertView.findViewById(R.id.order_Type);
                vh.sharing_Ride_Activity_Address_Start=(TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_Start);
                vh.sharing_Ride_Activity_Address_End=(TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_End);
                vh.order_Status=(TextView) convertView.findViewById(R.id.order_Status);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (list.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                // Drawing any row hides the empty hint that onGetMyOrderListStart may have shown.
                layout_empty.setVisibility(View.GONE);
                vh.sharing_Ride_Activity_Date.setText(list.get(position).getDate());
                vh.order_Type.setText(list.get(position).getType());
                vh.sharing_Ride_Activity_Address_Start.setText(list.get(position).getStart_Address());
                vh.sharing_Ride_Activity_Address_End.setText(list.get(position).getEnd_Address());
                vh.order_Status.setText(list.get(position).getStatus());
                // A new listener is attached on every bind because a recycled row may now show a
                // different position.
                vh.lv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatch goes by the status label text, so it must match the labels set
                        // in onGetMyOrderListStart exactly. Each branch that opens a screen passes
                        // the order_id extra.
                        if (list.get(position).getStatus().equals("客户发单")){
                            ToastUtil.getNormalToast(myOrderListView_Activity.this.getBaseContext(),"您已发出了该单，请耐心等待司机答复！");
                        }else if (list.get(position).getStatus().equals("已确认接单")){
                            // For accepted orders, reserve_pay_satus picks the screen: 0 opens
                            // pay_Car_Money, 1 opens wait_Drivers_Activity, and any other value
                            // does nothing.
                            switch (list.get(position).getReserve_pay_satus()){
                                case 0:
                                    Intent mIntent=new Intent(myOrderListView_Activity.this,pay_Car_Money.class);
                                    mIntent.putExtra("order_id",list.get(position).getOrder_id());
                                    startActivity(mIntent);
                                    break;
                                case 1:
                                    Intent mIntent2=new Intent(myOrderListView_Activity.this,wait_Drivers_Activity.class);
                                    mIntent2.putExtra("order_id",list.get(position).getOrder_id());
                                    startActivity(mIntent2);
                                    break;
                            }
                        }else if (list.get(position).getStatus().equals("进行中")){
                            Intent mIntent=new Intent(myOrderListView_Activity.this,servicing_For_You.class);
                            mIntent.putExtra("order_id",list.get(position).getOrder_id());
                            startActivity(mIntent);
                        }else if (list.get(position).getStatus().equals("已完成")){
                            Intent mIntent=new Intent(myOrderListView_Activity.this,pay_Feed.class);
                            mIntent.putExtra("order_id",list.get(position).getOrder_id());
                            startActivity(mIntent);
                        }else if (list.get(position).getStatus().equals("已付款")){
                            Intent mIntent=new Intent(myOrderListView_Activity.this,evalute_Activity.class);
                            mIntent.putExtra("order_id",list.get(position).getOrder_id());
                            startActivity(mIntent);
                        }else if (list.get(position).getStatus().equals("已结束")){
                            // Ended orders open the same evalute_Activity as paid orders, with the
                            // extra yincang set to 1.
                            Intent mIntent=new Intent(myOrderListView_Activity.this,evalute_Activity.class);
                            mIntent.putExtra("order_id",list.get(position).getOrder_id());
                            mIntent.putExtra("yincang",1);
                            startActivity(mIntent);
                        }else if (list.get(position).getStatus().equals("已取消")){
                            ToastUtil.getNormalToast(myOrderListView_Activity.this.getBaseContext(),"该订单已经取消！");
                        }
                    }
                });
            }

            return convertView;
        }

        /**
         * Caches the row's child views so a reused row needs no findViewById calls.
         */
        class ViewHolder {
            LinearLayout lv_item;
            TextView sharing_Ride_Activity_Date;
            TextView order_Type;
            TextView sharing_Ride_Activity_Address_Start;
            TextView sharing_Ride_Activity_Address_End;
            TextView order_Status;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the pushActivity call in onCreate.
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * 跳转到登录页并清空任务栈
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. This
        // activity is not finished here; it goes away when the task is cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
