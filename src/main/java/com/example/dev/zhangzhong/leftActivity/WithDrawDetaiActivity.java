/*
 * Shows a user's withdrawal records in a list split by three status tabs, above an amount taken
 * from the launching intent. onCreate binds the views, reads the four money extras, builds the
 * tabs and then loads status "0" through initList. Each tab selection sends a new request through
 * WithDrawDetailPresenter with the stored uid and sid, and the presenter calls back
 * onWithDrawDetailStart or onAccessTokenError on this activity. The activity and DataAdapter share
 * one list instance, so the list view is refreshed by filling or clearing that list and then
 * calling notifyDataSetChanged.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Bean.withdrawBean;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.withdrawdetailBean;
import com.example.dev.zhangzhong.presenter.implement.WithDrawDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IWithDrawDetailView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class WithDrawDetaiActivity extends AutoLayoutActivity implements View.OnClickListener,TabLayout.OnTabSelectedListener,IWithDrawDetailView{
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.detail)
    RelativeLayout detail;
    @Bind(R.id.money_tv)
    TextView money_tv;

    /**
     * Raw list of withdrawBean entries; the same instance is handed to DataAdapter, so it must be
     * changed in place and never reassigned.
     */
    private List withDrawDetailList;
    private DataAdapter mAdapter;
    private WithDrawDetailPresenter withDrawDetailPresenter;


    /**
     * Money strings passed in by the caller; they are only displayed or forwarded, never parsed,
     * and stay null if an extra is missing.
     */
    private String total_money,withDrawAble_money,hasWithDraw_money,wait_withDraw_money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_detai);
        ButterKnife.bind(this);
        // Registers with the shared screen manager; onDestroy removes it again.
        ActivityManager.getScreenManager().pushActivity(this);
        initIntentData();
        money_tv.setText(hasWithDraw_money);

        // These three labels are also the strings onTabSelected compares against, so renaming one
        // here silently stops that tab's request.
        tablayout.addTab(tablayout.newTab().setText("已完成"));
        tablayout.addTab(tablayout.newTab().setText("审核中"));
        tablayout.addTab(tablayout.newTab().setText("失败"));

        iv_back.setOnClickListener(this);
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab fires no callback; initList issues that first tab's request itself.
        tablayout.setOnTabSelectedListener(this);
        detail.setOnClickListener(this);

        initList();
    }
    /**
     * Keeps the four money extras in fields so the detail click can forward them unchanged.
     */
    public void initIntentData() {
        Intent intent = getIntent();
        total_money = intent.getStringExtra("total_money");
        withDrawAble_money = intent.getStringExtra("withDrawAble_money");
        hasWithDraw_money = intent.getStringExtra("hasWithDraw_money");
        wait_withDraw_money = intent.getStringExtra("wait_withDraw_money");
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.detail:
                // Forwards all four amounts to reward_Detail_Activity and finishes this screen, so
                // Back from there does not return here.
                Intent intent = new Intent(this, reward_Detail_Activity.class);

                intent.putExtra("total_money",total_money);
                intent.putExtra("withDrawAble_money",withDrawAble_money);
                intent.putExtra("hasWithDraw_money",hasWithDraw_money);
                intent.putExtra("wait_withDraw_money",wait_withDraw_money);

                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind because it sets the adapter on lv. The list and adapter
     * exist before the first request so that the callback has something to fill.
     */
    public void initList(){
        withDrawDetailList = new ArrayList();
        mAdapter = new DataAdapter(this, withDrawDetailList);
        lv.setAdapter(mAdapter);
        withDrawDetailPresenter = new WithDrawDetailPresenter(this, this);
        withDrawDetailPresenter.withdrawDetailAsyncTask(
                PreferenceUtil.getValue("uid", this),
                PreferenceUtil.getValue("sid", this), "0");
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The match is on the visible label. Each selection empties the list, creates a fresh
        // presenter and requests that tab's status code.
        withDrawDetailList.clear();
        // Notifying at once blanks the list while the new request is pending.
        mAdapter.notifyDataSetChanged();
        if (tab.getText().toString().equals("已完成")) {
            withDrawDetailPresenter = new WithDrawDetailPresenter(this, this);
            withDrawDetailPresenter.withdrawDetailAsyncTask(
                    PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), "0");
        } else if (tab.getText().toString().equals("审核中")) {
            withDrawDetailPresenter = new WithDrawDetailPresenter(this, this);
            withDrawDetailPresenter.withdrawDetailAsyncTask(
                    PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), "1");
        } else if (tab.getText().toString().equals("失败")) {
            withDrawDetailPresenter = new WithDrawDetailPresenter(this, this);
            withDrawDetailPresenter.withdrawDetailAsyncTask(
                    PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this), "2");
        }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    public void onAccessTokenError(Throwable throwable) {
        // Only a toast is shown; the list keeps whatever it held, which after a tab switch is
        // empty.
        ToastUtil.getNormalToast(WithDrawDetaiActivity.this,"网络请求失败，请检查网络");
    }
    @Override
    public void onWithDrawDetailStart(@NonNull withdrawdetailBean call) {
        // A succeed value of 1 replaces the rows with the response; any other value shows the
        // server's error text instead.
        if (call.getSucceed()==1) {
            // Clearing first means each response replaces the rows rather than adding to them,
            // whichever tab made the request.
            withDrawDetailList.clear();
            for (int i = 0; i < call.getWithdraws().size(); i++) {
                withdrawBean tempObj = new withdrawBean();
                tempObj.setDate(Date_Change_Util.getDateToString(call.getWithdraws().get(i).getCreated_at()));
                // The amount is shown as a debit by prefixing a minus sign, e.g. an amount of 100
                // becomes "-100"; current_balance goes into price.
                tempObj.setReduce("-"+call.getWithdraws().get(i).getAmount());
                tempObj.setPrice(call.getWithdraws().get(i).getCurrent_balance());
                withDrawDetailList.add(tempObj);
            }
            mAdapter.notifyDataSetChanged();
        }else{
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // On the literal '授权过期' the stored login flag, uid and sid are reset and the push
            // alias is cleared before the jump to login.
            if(call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }
    /**
     * Adapter over the shared withdrawBean list; each row shows the balance, the date and the
     * signed amount.
     */
    private class DataAdapter extends BaseAdapter {

        private Context context;
        private List<withdrawBean> list;


        public DataAdapter(Context context, List<withdrawBean> list) {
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
            // The position itself serves as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A row is inflated only when no recycled view is offered; the ViewHolder kept in the
            // tag avoids repeating findViewById when a view is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.withdrawlistitem, parent, false);

                vh = new ViewHolder();

                vh.from= (TextView) convertView.findViewById(R.id.from);
                vh.rest= (TextView) convertView.findViewById(R.id.rest);
                vh.date= (TextView) convertView.findViewById(R.id.date);
                vh.reduce= (TextView) convertView.findViewById(R.id.reduce);
                convertView.setTag(vh);

            } else {

                vh = (ViewHolder) convertView.getTag();

            }
            // The balance label is put before price, e.g. a price of "80" is shown as "余额：80".
            vh.rest.setText("余额："+list.get(position).getPrice());
            vh.date.setText(list.get(position).getDate());
            vh.reduce.setText(list.get(position).getReduce());

            return convertView;

        }

        class ViewHolder {
            TextView from,rest,date,reduce;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
    protected void backToHome() {
        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and finishes every
        // activity in the current one, this screen included.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
