/*
 * Shows the signed-in user's saved routes in a pull-to-refresh list, loading them page by page
 * through GetUsedRoutePresenter and deleting one through DeleteUsedRoutePresenter after a
 * long-press confirmation. Every route request first sets the field code (1 refresh, 2 load more,
 * 3 initial or reload), and onGetusedrouteStart branches on it to replace or append to the shared
 * list that DataAdapter draws. Tapping a row either returns the route's addresses and coordinates
 * to the caller or opens another screen, depending on the "who" extra. A failed response whose
 * error text is the expired-authorization message wipes the stored login and restarts at
 * LoginActivity.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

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
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.CityCarActivity.toAddRoute_Activity2;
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

/**
 * 常用路线Activity
 */
public class usedRouteActivity extends AutoLayoutActivity implements IGetusedrouteView,View.OnClickListener, IDeleteRouteView {
    /**
     * These five views are injected by ButterKnife.bind in onCreate and are null before that call,
     * so nothing may touch them earlier.
     */
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView kaka_Long_Ride_LV;
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.add_route_button)
    TextView add_route_button;

    /**
     * Owned by the activity but handed by reference to DataAdapter, so clearing or adding here
     * changes what the list shows once notifyDataSetChanged runs.
     */
    private List<FreeRideListItem> freeridelistitem;
    private DataAdapter mAdapter;
    /**
     * Replaced with a fresh presenter on every request; each is given this activity as its view,
     * so results come back through the view callbacks below.
     */
    private GetUsedRoutePresenter getusedroutepresenter;//初始化presenter

    /**
     * Read when a response arrives, not when the request is sent: 1 makes onGetusedrouteStart
     * replace the list and close the refresh indicator, 2 append and close the load-more
     * indicator, 3 replace without closing either.
     */
    private int code;//判断是刷新还是加载更多
    /**
     * Set back to 1 by a successful refresh or reload. Load more raises it before sending, so after a
     * refresh and two load-mores the request asks for page "3".
     */
    private int page_Number = 1;//页码
    /**
     * Created anew for each confirmed delete; its result arrives in onDeleterouteStart.
     */
    private DeleteUsedRoutePresenter deleteUsedRoutePresenter;//删除路线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_route);
        // Must run after setContentView, since the views it injects are looked up in that layout,
        // and before the listener calls that follow, which would otherwise reach null fields.
        ButterKnife.bind(this);
        //当前activity压栈
        ActivityManager.getScreenManager().pushActivity(this);
        iv_back.setOnClickListener(this);
        add_route_button.setOnClickListener(this);
        freeridelistitem = new ArrayList();
        // The adapter gets this very list, not a copy, which is what lets the response handlers
        // fill it in place.
        mAdapter = new DataAdapter(this, freeridelistitem);
        kaka_Long_Ride_LV.setAdapter(mAdapter);

        MDlayout.setLoadMore(true);//MDlayout控件支持上拉加载
        //配置MDlayout下拉刷新和加载更多操作
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            //下拉刷新操作
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh always asks for page "1"; page_Number itself is only reset once
                // the response succeeds.
                code = 1;//=1识别为刷新
                getusedroutepresenter = new GetUsedRoutePresenter(usedRouteActivity.this,usedRouteActivity.this);
                // The uid and sid are read from preferences on each request rather than kept in
                // fields, so a new login takes effect on the next call.
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity.this), PreferenceUtil.getValue("sid",usedRouteActivity.this), "11", "1", "8");
            }

            //上拉加载操作
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                code = 2;//=2识别为加载更多
                //加载更多
                page_Number = page_Number+1;
                getusedroutepresenter = new GetUsedRoutePresenter(usedRouteActivity.this,usedRouteActivity.this);
                // Sends the already raised number as text, for example page_Number 1 becomes 2 and
                // "2" is requested.
                getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity.this), PreferenceUtil.getValue("sid",usedRouteActivity.this), "11", page_Number+"", "8");
            }
        });
        //初始化页面数据
        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        // Code 3 makes onGetusedrouteStart rebuild the list from page 1 without closing any
        // indicator; the callers of initData (onCreate, a successful delete, onStart) do not start
        // a pull gesture.
        code = 3;
        getusedroutepresenter = new GetUsedRoutePresenter(this,this);
        getusedroutepresenter.getusedrouteAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid",this), "11", "1", "8");
    }

    @Override
    public void onAccessTokenError(Throwable t) {
        // Both the refresh and the load-more indicators are closed; a failed load more asks for
        // the same page next time.
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
        if (code == 2) {
            page_Number--;
        }
        MDlayout.finishRefresh();//完成刷新，隐藏刷新标志
        MDlayout.finishRefreshLoadMore();//完成加载更多，隐藏标志
    }

    //删除路线回调
    @Override
    public void onDeleterouteStart(@NonNull deleterouteBean call) {
        // Only a succeed value of 1 counts; the row is not removed locally, the whole list is
        // fetched again so it matches what the server now holds.
        if (call.getSucceed()==1){
            ToastUtil.getNormalToast(this,"删除路线成功！");
            // Reloads with code 3; the "addRoute" value set just after also makes onStart reload
            // the list the next time this activity starts.
            initData();

            //创建常用路线通知
            PreferenceUtil.setEdit("addRoute","1",getBaseContext());
        } else {
            // Shows the server's error text; only if that text is the expired-authorization
            // message is the login cleared, otherwise the list is left as it is.
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            //判断授权是否过期
            if (call.getError_desc().equals("授权过期")) {
                // Clears the login flag and both credentials so later requests and screens treat
                // the user as signed out; the push alias is reset too before leaving.
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                //设置极光id
                MyApplication.getInstance().setJpushAlias("");

                //返回首页
                backToHome();
            }
        }
    }

    /**
     * getusedrouteBean返回结果
     *
     * @param call
     */
    @Override
    public void onGetusedrouteStart(@NonNull getusedrouteBean call) {
        // Any succeed value other than 1 falls to the error branch below; on success the branch
        // taken depends on code.
        if (call.getSucceed() == 1) {
            if (code == 1) {
                // Refresh replaces the whole list and resets page_Number to 1, so the next load
                // more asks for page 2.
                freeridelistitem.clear();
                page_Number = 1;
                // Each route becomes one row: start_time is formatted into a date string, the
                // numeric id becomes text by string concatenation, and the origin and destination
                // names and coordinates are copied as they are.
                for (int i = 0; i < call.getRoute().size(); i++) {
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

                //判断列表是否为空
                if (freeridelistitem.size()==0){
                    // Only shows the empty placeholder; hiding it again is left to
                    // DataAdapter.getView, which runs once there are rows to draw.
                    layout_empty.setVisibility(View.VISIBLE);
                }
                //刷新adapter适配器数据，并显示
                mAdapter.notifyDataSetChanged();
                //完成刷新，隐藏刷新标志
                MDlayout.finishRefresh();
            } else if (code == 2) {
                //加载更多解析操作
                for (int i = 0; i < call.getRoute().size(); i++) {
                    // Load more appends after the existing rows without clearing, so an empty page
                    // leaves the list unchanged and page_Number stays at the page just asked for.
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

                //判断列表是否为空
                if (freeridelistitem.size()==0){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                //刷新adapter适配器数据，并显示
                mAdapter.notifyDataSetChanged();
                //完成加载更多，隐藏标志
                MDlayout.finishRefreshLoadMore();
            } else if (code == 3) {
                //初始化页面数据，第一次添加数据
                freeridelistitem.clear();
                // Same rebuild as a refresh, page reset included, but without finishRefresh, as
                // initData shows no indicator of its own.
                page_Number = 1;
                //刷新
                for (int i = 0; i < call.getRoute().size(); i++) {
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

                //判断列表是否为空
                if (freeridelistitem.size()==0){
                    layout_empty.setVisibility(View.VISIBLE);
                }
                //刷新adapter适配器数据，并显示
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // On an expired authorization the user is sent to login; any other error undoes the
            // load-more page step and closes both indicators so the list can be pulled again.
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            //判断授权是否过期
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                //设置极光id
                MyApplication.getInstance().setJpushAlias("");

                //返回首页
                backToHome();
            } else {
                // Example: if page_Number rose from 2 to 3 for a load more that failed, it goes
                // back to 2, so the next attempt asks for "3" again.
                if (code == 2) {
                    page_Number--;
                }
                //完成刷新，隐藏刷新标志
                MDlayout.finishRefresh();
                //完成加载更多，隐藏标志
                MDlayout.finishRefreshLoadMore();
            }
        }
    }

    @Override
    protected void onStart() {
        // Reloads only when the "addRoute" preference holds "1"; the null check comes first, so
        // equals is never called on null.
        super.onStart();
        //检查路线变更标记
        if (PreferenceUtil.getValue("addRoute",this)!=null&&PreferenceUtil.getValue("addRoute",this).equals("1")) {
            //路线有变更时更新页面数据
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // Closes this screen without setting a result.
                finish();
                break;
            case R.id.add_route_button:
                // The list reloads on return only if the "addRoute" preference reads "1" when
                // onStart runs.
                // toAddRoute_Activity2 adds common routes of the service type it is given.
                Intent intent = new Intent(this,toAddRoute_Activity2.class);
                intent.putExtra("service_type", "11");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the push in onCreate, so each instance is removed from the stack once it is
        // destroyed.
        super.onDestroy();
        //当前activity出栈
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * 返回到首页
     */
    protected void backToHome() {
        // 需要重新登录
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so
        // pressing back on the login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 内部adapter适配器
     */
    private class DataAdapter extends BaseAdapter {
        /**
         * The same list object as freeridelistitem, changed by the activity; the adapter only
         * reads it.
         */
        private List<FreeRideListItem> list;
        private Context context;

        public DataAdapter(Context context, List<FreeRideListItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is then never asked for any.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids move when rows shift after a refresh or
            // reload.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder vh;
            // Inflates the row and looks up its five child views only for a new row; a recycled
            // row takes its holder back from the tag and skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.used_route_item, parent, false);
                vh = new ViewHolder();
                vh.add_route_item_LL = (LinearLayout) convertView.findViewById(R.id.add_route_item_LL);
                vh.item_hitching_route_tv_time = (TextView) convertView.findViewById(R.id.item_hitching_route_tv_time);
                vh.long_Ride_Activity_Address_Start = (TextView) convertView.findViewById(R.id.long_Ride_Activity_Address_Start);
                vh._Ride_Activity_Address_End = (TextView) convertView.findViewById(R.id._Ride_Activity_Address_End);
                vh.item__route_Label = (TextView) convertView.findViewById(R.id.item__route_Label);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // The placeholder is set on every row drawn, so drawing any row of a non-empty list
            // hides it.
            if (list.size() == 0) {
                //空页面显示
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                //隐藏空页面
                layout_empty.setVisibility(View.GONE);

                // 根据上述界面找到对应控件，再根据list中保存的值一一填充
                vh.item_hitching_route_tv_time.setText(list.get(position).getDate());
                vh.long_Ride_Activity_Address_Start.setText(list.get(position).getAddress_from());
                vh._Ride_Activity_Address_End.setText(list.get(position).getAddress_to());
                vh.item__route_Label.setText(list.get(position).getLabel());

                //点击事件
                vh.add_route_item_LL.setOnClickListener(new View.OnClickListener() {
                    // Listeners are set again on each getView, replacing those of a recycled row,
                    // so the position they capture is the row now shown; list.get(position) is
                    // read at click time from the shared list.
                    @Override
                    public void onClick(View view) {
                        // A "who" extra of 1 sends the route back: the launching intent is reused
                        // to carry the addresses and coordinates with RESULT_OK. Any other value,
                        // including a missing extra, opens introduced_DifferentCity_Line with the
                        // same six extras; both paths finish this screen.
                        if (getIntent().getIntExtra("who",0)==1){
                            //当从下单页面进入
                            Intent intent = getIntent();
                            intent.putExtra("address_start", list.get(position).getAddress_from());
                            intent.putExtra("address_end", list.get(position).getAddress_to());
                            intent.putExtra("start_lat", list.get(position).getStart_lat());
                            intent.putExtra("start_lon", list.get(position).getStart_lon());
                            intent.putExtra("end_lat", list.get(position).getEnd_lat());
                            intent.putExtra("end_lon", list.get(position).getEnd_lon());
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            //当从状态页面进入
                            Intent intent = new Intent(usedRouteActivity.this,introduced_DifferentCity_Line.class);
                            intent.putExtra("address_start", list.get(position).getAddress_from());
                            intent.putExtra("address_end", list.get(position).getAddress_to());
                            intent.putExtra("start_lat", list.get(position).getStart_lat());
                            intent.putExtra("start_lon", list.get(position).getStart_lon());
                            intent.putExtra("end_lat", list.get(position).getEnd_lat());
                            intent.putExtra("end_lon", list.get(position).getEnd_lon());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
				//长按点击事件
                vh.add_route_item_LL.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        //弹出对话框
                        CustomDialog2.Builder builder = new CustomDialog2.Builder(usedRouteActivity.this);
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //设置你的操作事项
                                dialog.dismiss();
                                //删除路线提交
                                deleteUsedRoutePresenter = new DeleteUsedRoutePresenter(usedRouteActivity.this,usedRouteActivity.this);
                                // The id sent is read from the shared list at the moment of
                                // confirming; success comes back to onDeleterouteStart, which
                                // reloads the list.
                                deleteUsedRoutePresenter.deleterouteAsyncTask(PreferenceUtil.getValue("uid", usedRouteActivity.this), PreferenceUtil.getValue("sid",usedRouteActivity.this), list.get(position).getId());
                            }
                        });
                        builder.setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button only closes the dialog; no request is sent.
                                dialog.dismiss();
                            }
                        });
                        Dialog normalDialog = builder.create();
                        normalDialog.show();
                        //消费长按事件，避免同时触发点击
                        return true;
                    }
                });
            }
            // 返回的View将对现在的item进行显示
            return convertView;

        }

        /**
         * One per inflated row, attached as that row view's tag.
         */
        class ViewHolder {
            TextView item_hitching_route_tv_time;//上络时间段
            TextView long_Ride_Activity_Address_Start;//起始地点
            TextView _Ride_Activity_Address_End;//终点地点
            TextView item__route_Label;//其他备注
            LinearLayout add_route_item_LL;
        }
    }
}
