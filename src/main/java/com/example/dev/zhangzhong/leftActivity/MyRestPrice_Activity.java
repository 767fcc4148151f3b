/*
 * Shows the user's current balance and a list of balance-change entries. onCreate sends two
 * separate requests, each with the stored uid and sid: QueryRestMoneyPresenter for the balance and
 * RestMoneyDetailListPresenter for the entries. Each request answers through its own callback, and
 * nothing here sets the order in which they arrive. The balance callback fills one text view. The
 * list callback appends rows to detailList, which the adapter shares. Both callbacks handle a
 * failure the same way: they show the server's message and log the user out when that message is
 * the authorization-expired one.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Bean.myrestmoneydetailListItem;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.queryrestmoneyBean;
import com.example.dev.zhangzhong.model.api.bean.restmoneydetaillistBean;
import com.example.dev.zhangzhong.presenter.implement.QueryRestMoneyPresenter;
import com.example.dev.zhangzhong.presenter.implement.RestMoneyDetailListPresenter;
import com.example.dev.zhangzhong.presenter.view.IQueryRestMoneyView;
import com.example.dev.zhangzhong.presenter.view.IRestMoneyDetailListView;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MyRestPrice_Activity extends AutoLayoutActivity implements View.OnClickListener, IQueryRestMoneyView, IRestMoneyDetailListView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.restmoney_tv)
    TextView restmoney_tv;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView my_order_lv;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
   private QueryRestMoneyPresenter queryRestMoneyPresenter;
    private RestMoneyDetailListPresenter restMoneyDetailListPresenter;
    private List<myrestmoneydetailListItem> detailList;
    private DataAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rest_price_);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        // Can run before detailList exists, because its callback touches only restmoney_tv.
        initRestMoney();
        // detailList and its adapter must exist before initStartData, because that response appends
        // to detailList.
        detailList=new ArrayList<>();
        mAdapter = new DataAdapter(this,detailList);
        my_order_lv.setAdapter(mAdapter);
        initStartData();
        iv_back.setOnClickListener(this);
    }
    /**
     * Asks for the current balance. The answer arrives in onQueryRestMoneyStart.
     */
    public void initRestMoney(){
        queryRestMoneyPresenter=new QueryRestMoneyPresenter(MyRestPrice_Activity.this,MyRestPrice_Activity.this);
        queryRestMoneyPresenter.queryrestmoneyAsyncTask(PreferenceUtil.getValue("uid",MyRestPrice_Activity.this),PreferenceUtil.getValue("sid",MyRestPrice_Activity.this));
    }
    /**
     * Asks for the balance-change entries. Its callback appends without clearing, so calling this
     * a second time would duplicate every row.
     */
    public void initStartData(){
        restMoneyDetailListPresenter =new RestMoneyDetailListPresenter(this,MyRestPrice_Activity.this);
        restMoneyDetailListPresenter.restmoneydetaillistAsyncTask(PreferenceUtil.getValue("uid",MyRestPrice_Activity.this),PreferenceUtil.getValue("sid",MyRestPrice_Activity.this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onAccessTokenError(Throwable exception) {
        // Both requests share this handler, so a failure of either one shows the same network
        // toast and leaves that part of the screen blank.
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
    }

    @Override
    public void onRestMoneyDetailListStart(@NonNull restmoneydetaillistBean call) {
        // A succeed value of 1 is success. Any other value goes to the error branch.
        if (call.getSucceed()==1){
            // Copies each server entry into a row item in server order, appending to the rows
            // already present.
            for (int i=0;i<call.getDetail().size();i++){
                myrestmoneydetailListItem tempObj=new myrestmoneydetailListItem();
                tempObj.setDate(call.getDetail().get(i).getCreated_at());
                tempObj.setBalance(call.getDetail().get(i).getCurrent_balance());
                tempObj.setNote(call.getDetail().get(i).getNote());
                tempObj.setChange(call.getDetail().get(i).getChange());
                detailList.add(tempObj);
            }
            // Only reveals the empty state. When entries exist, getView hides it as each row is
            // drawn.
            if (detailList.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // An expired authorization clears the login flag, uid, sid and push alias, then sends
            // the user to login.
            if (call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }

    @Override
    public void onQueryRestMoneyStart(@NonNull queryrestmoneyBean call) {
        if (call.getSucceed()==1){
            // Shows the balance text exactly as the server returned it.
            restmoney_tv.setText(call.getBalance());
        }else {
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            if (call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
    /**
     * The two flags start LoginActivity in a new task and clear the old one, so back cannot return
     * to this screen.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Holds the activity's detailList by reference, so appended items show after
     * notifyDataSetChanged.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<myrestmoneydetailListItem> list;

        public DataAdapter(Context context, List<myrestmoneydetailListItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // An absent list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, because each entry has no stable key of its own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates a new row only when no recycled view is given, caching its four text views
            // in a ViewHolder tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.restmoneydetaillist, parent, false);
                vh = new ViewHolder();
                vh.note = (TextView) convertView.findViewById(R.id.note);
                vh.balance = (TextView) convertView.findViewById(R.id.balance);
                vh.date = (TextView) convertView.findViewById(R.id.date);
                vh.change = (TextView) convertView.findViewById(R.id.change);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            if (list.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }else {
                // Drawing any row hides the empty-state layout.
                layout_empty.setVisibility(View.GONE);
                vh.note.setText(list.get(position).getNote());
                // Wraps the balance in a label and a unit. For example, a balance of "12.50"
                // displays as 余额：12.50元.
                vh.balance.setText("余额：" + list.get(position).getBalance()+"元");
                vh.date.setText(list.get(position).getDate());
                // The change value is shown raw, with any sign or format the server gave it.
                vh.change.setText(list.get(position).getChange());
            }
            return convertView;
        }

        class ViewHolder {
            TextView note;
            TextView balance;
            TextView date;
            TextView change;
        }
    }
}
