/*
 * Shows the user's saved routes in a pull-to-refresh list, loaded page by page through
 * GetUsedRoutePresenter and deleted through DeleteUsedRoutePresenter. Each load sets the shared
 * code field before starting its request, and onGetusedrouteStart reads it when a result arrives
 * to decide whether to replace the list (refresh or reload) or append to it (load more). Both
 * presenters report back through this activity's view interfaces, and the adapter reads the same
 * freeridelistitem list the callbacks fill. Tapping a row either returns the route to the caller
 * or opens another screen, and a long press asks before deleting.
 */
package com.example.dev.zhangzhong.CityCarActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.FreeRideListItem;
import com.example.dev.zhangzhong.model.api.bean.deleterouteBean;
import com.example.dev.zhangzhong.model.api.bean.getusedrouteBean;
import com.example.dev.zhangzhong.presenter.implement.DeleteUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.implement.GetUsedRoutePresenter;
import com.example.dev.zhangzhong.presenter.view.IDeleteRouteView;
import com.example.dev.zhangzhong.presenter.view.IGetusedrouteView;
import com.example.dev.zhangzhong.util.CustomDialog2;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class usedRouteActivity2 extends AutoLayoutActivity implements IGetusedrouteView,View.OnClickListener,IDeleteRouteView {
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    /**
     * Page last loaded by load-more (a failed one is stepped back). Starts at 1 and is set back to
     * 1 when a refresh or reload result arrives.
     */
    private int page_Number =1;
    /**
     * Kind of the latest request: 1 for pull-down refresh, 2 for load more, 3 for the first load
     * or a reload after a delete. It is read when a result arrives, not kept per request.
     */
    private int code;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView kaka_Long_Ride_LV;
    private DataAdapter mAdapter;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.add_route_button)
    TextView add_route_button;
    //我的路线
    private GetUsedRoutePresenter getusedroutepresenter;
    /**
     * Backing list of the adapter; the callbacks clear and fill this same instance in place and
     * then call notifyDataSetChanged.
     */
    private List<FreeRideListItem> freeridelistitem;
    // 删除
    private DeleteUsedRoutePresenter deleteUsedRoutePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_route);
        // Must follow setContentView, since the bound views are looked up in the inflated layout
        // and the fields stay null before this.
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy.
        ActivityManager.getScreenManager().pushActivity(this);
        iv_back.setOnClickListener(this);
        add_route_button.setOnClickListener(this);
        freeridelistitem = new ArrayList<>();
        mAdapter = new DataAdapter(usedRouteActivity2.this, freeridelistitem);
        kaka_Long_Ride_LV.setAdapter(mAdapter);
        // Enables the load-more gesture, which calls onRefreshLoadMore below.
        MDlayout.setLoadMore(true);
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh always asks for page "1"; its successful result resets page_Number and
                // replaces the list.
                code = 1;
                getusedroutepresenter = new GetUsedRoutePresenter(usedRouteActivity2.this,usedRouteActivity2.this);
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity2.this),PreferenceUtil.getValue("sid", usedRouteActivity2.this),"12","1","8");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                code = 2;
                // The fourth argument is the page, so with page_Number at 1 the first load more
                // asks for "2", the next for "3".
                page_Number =  page_Number+1;
                getusedroutepresenter = new GetUsedRoutePresenter(usedRouteActivity2.this,usedRouteActivity2.this);
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity2.this),PreferenceUtil.getValue("sid", usedRouteActivity2.this),"12", page_Number+"","8");
            }

        });
        initData();
    }

    /**
     * Loads page 1 without any refresh indicator; called from onCreate, from onStart when the
     * addRoute flag is "1", and after a successful delete.
     */
    private void initData() {
        code = 3;
        getusedroutepresenter = new GetUsedRoutePresenter(usedRouteActivity2.this,usedRouteActivity2.this);
        getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity2.this),PreferenceUtil.getValue("sid", usedRouteActivity2.this),"12","1","8");
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(usedRouteActivity2.this,"网络请求失败，请检查网络");
        // A failed load more asks for the same page next time.
        if (code == 2) {
            page_Number--;
        }
        // Both are called so that whichever indicator is running stops, since the failure can
        // belong to either kind of request.
        MDlayout.finishRefresh();
        MDlayout.finishRefreshLoadMore();
    }

    @Override
    public void onDeleterouteStart(@NonNull deleterouteBean call) {
        if (call.getSucceed()==1) {
            ToastUtil.getNormalToast(usedRouteActivity2.this,"删除路线成功！");
            initData();
            // Sets the flag that onStart reads, so a later return to this screen reloads too.
            PreferenceUtil.setEdit("addRoute","1",getBaseContext());
        }else{
            // On failure the list is left as it is and the server's message is shown.
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
        }
    }

    @Override
    public void onGetusedrouteStart(@NonNull getusedrouteBean call) {
        if (call.getSucceed()==1) {
            if (code==1){
                // Example: after two load-mores page_Number is 3; this result sets it to 1, so the
                // next load more asks for page 2 again.
                freeridelistitem.clear();
                page_Number=1;
                for (int i = 0;i<call.getRoute().size();i++){
                    FreeRideListItem tempObj = new FreeRideListItem();
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                    tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                    tempObj.setLabel(call.getRoute().get(i).getLabel());
                    tempObj.setStart_lat(call.getRoute().get(i).getOrigin_lat());
                    tempObj.setStart_lon(call.getRoute().get(i).getOrigin_lon());
                    tempObj.setEnd_lat(call.getRoute().get(i).getDestination_lat());
                    tempObj.setEnd_lon(call.getRoute().get(i).getDestination_lon());
                    tempObj.setId(call.getRoute().get(i).getId()+"");
                    freeridelistitem.add(tempObj);
                }
                // The empty view is only ever shown here; it is hidden in getView once a row is
                // drawn.
                if (freeridelistitem.size()==0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefresh();

            }else if(code==2){
                // Appends without clearing, so a page with no routes leaves the list and its rows
                // unchanged.
                for (int i = 0;i<call.getRoute().size();i++){
                    FreeRideListItem tempObj = new FreeRideListItem();
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                    tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                    tempObj.setLabel(call.getRoute().get(i).getLabel());
                    tempObj.setStart_lat(call.getRoute().get(i).getOrigin_lat());
                    tempObj.setStart_lon(call.getRoute().get(i).getOrigin_lon());
                    tempObj.setEnd_lat(call.getRoute().get(i).getDestination_lat());
                    tempObj.setEnd_lon(call.getRoute().get(i).getDestination_lon());
                    tempObj.setId(call.getRoute().get(i).getId()+"");
                    freeridelistitem.add(tempObj);
                }
                if (freeridelistitem.size()==0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefreshLoadMore();
            }else if(code==3){
                freeridelistitem.clear();
                page_Number=1;
                for (int i = 0;i<call.getRoute().size();i++){
                    FreeRideListItem tempObj = new FreeRideListItem();
                    tempObj.setDate(Date_Change_Util.getDateToString(call.getRoute().get(i).getStart_time()));
                    tempObj.setAddress_from(call.getRoute().get(i).getOrigin());
                    tempObj.setAddress_to(call.getRoute().get(i).getDestination());
                    tempObj.setLabel(call.getRoute().get(i).getLabel());
                    tempObj.setStart_lat(call.getRoute().get(i).getOrigin_lat());
                    tempObj.setStart_lon(call.getRoute().get(i).getOrigin_lon());
                    tempObj.setEnd_lat(call.getRoute().get(i).getDestination_lat());
                    tempObj.setEnd_lon(call.getRoute().get(i).getDestination_lon());
                    tempObj.setId(call.getRoute().get(i).getId()+"");
                    freeridelistitem.add(tempObj);
                }
                if (freeridelistitem.size()==0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // Same step back as onAccessTokenError: a failed page 3 sets page_Number to 2, so the
            // next load more asks for 3 again.
            if (code == 2) {
                page_Number--;
            }
            MDlayout.finishRefresh();
            MDlayout.finishRefreshLoadMore();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Checked for null first because the preference may never have been written.
        if (PreferenceUtil.getValue("addRoute", usedRouteActivity2.this) != null) {
            if (PreferenceUtil.getValue("addRoute", usedRouteActivity2.this).equals("1")) {
                // Runs on every start while the flag is "1", including right after onCreate, which
                // has just loaded page 1 itself.
                initData();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back://点击返回按钮
                this.finish();
                break;
            case R.id.add_route_button://添加
                // Opens the add screen; when it closes, onStart runs again and reloads if the flag
                // is "1".
                Intent intent = new Intent(usedRouteActivity2.this, toAddRoute_Activity2.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Adapter over the activity's route list; row clicks and long presses call back into the
     * activity to return a result, open a screen or start a delete.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<FreeRideListItem> list;
        public DataAdapter(Context context,List<FreeRideListItem> list){
            this.context=context;
            this.list=list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as its id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder lvh;
            // A new row is inflated only when no recycled view is given; its child views are
            // cached in a ViewHolder kept as the tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.used_route_item,parent,false);
                lvh = new ViewHolder();
                lvh.add_route_item_LL = (LinearLayout) convertView.findViewById(R.id.add_route_item_LL);
                lvh.item_hitching_route_tv_time= (TextView) convertView.findViewById(R.id.item_hitching_route_tv_time);
                lvh.long_Ride_Activity_Address_Start= (TextView) convertView.findViewById(R.id.long_Ride_Activity_Address_Start);
                lvh._Ride_Activity_Address_End= (TextView) convertView.findViewById(R.id._Ride_Activity_Address_End);
                lvh.item__route_Label= (TextView) convertView.findViewById(R.id.item__route_Label);
                convertView.setTag(lvh);
            } else {
                lvh = (ViewHolder) convertView.getTag(); }
            // Rows are only requested when getCount is above zero, so the text and listeners below
            // are set for each drawn row.
            if (list.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }else{
                layout_empty.setVisibility(View.GONE);
                lvh.item_hitching_route_tv_time.setText(list.get(position).getDate());
                lvh.long_Ride_Activity_Address_Start.setText(list.get(position).getAddress_from());
                lvh._Ride_Activity_Address_End.setText(list.get(position).getAddress_to());
                lvh.item__route_Label.setText(list.get(position).getLabel());
                // Listeners are set again on every call so a recycled row acts on its current
                // position, not the one it was first built for.
                lvh.add_route_item_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A caller that passed "who" as 1 gets the route back as a result; any
                        // other value, or no extra, opens the route screen instead.
                        if (getIntent().getIntExtra("who",0)==1){
                            // The launching intent is reused as the result, so any extras it
                            // already carried go back with the route.
                            Intent intent = getIntent();
                            intent.putExtra("date", list.get(position).getDate());
                            intent.putExtra("address_start", list.get(position).getAddress_from());
                            intent.putExtra("address_end",list.get(position).getAddress_to());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else{
                            Intent intent = new Intent(usedRouteActivity2.this, introduced_DifferentCity_Line2.class);
                            intent.putExtra("date", list.get(position).getDate());
                            intent.putExtra("address_start", list.get(position).getAddress_from());
                            intent.putExtra("address_end",list.get(position).getAddress_to());
                            startActivity(intent);
                            // This screen closes after opening the next one, so back does not
                            // return here.
                            usedRouteActivity2.this.finish();
                        }
                    }
                });
                lvh.add_route_item_LL.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Asks for confirmation before deleting; only the positive button starts a
                        // request.
                        CustomDialog2.Builder builder = new CustomDialog2.Builder(usedRouteActivity2.this);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteUsedRoutePresenter = new DeleteUsedRoutePresenter(usedRouteActivity2.this, usedRouteActivity2.this);
                                // Sends the row's route id; the result comes back in
                                // onDeleterouteStart, which reloads the list on success.
                                deleteUsedRoutePresenter.deleterouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity2.this), PreferenceUtil.getValue("sid", usedRouteActivity2.this), list.get(position).getId());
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
                        // The long press is consumed, so the row's click does not fire too.
                        return true;
                    }
                });
            }
            return convertView;
        }
        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        class ViewHolder{
            LinearLayout add_route_item_LL;
            TextView item_hitching_route_tv_time;
            TextView long_Ride_Activity_Address_Start;
            TextView _Ride_Activity_Address_End;
            TextView item__route_Label;
        }
    }
}
