/*
 * Lists the referral rewards in two tabs: position 0 requests status "0" and position 1 requests
 * status "1". The total reward is not fetched here; it is read from the "total_money" extra passed
 * in by the previous screen. One list backs an ArrayAdapter, and each RewardDetailPresenter
 * response replaces its contents. The invited and withdraw-detail buttons start the sibling screen
 * with this screen's own extras, then finish this one so only one of the three stays on the back
 * stack.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.rewarddetailBean;
import com.example.dev.zhangzhong.presenter.implement.RewardDetailPresenter;
import com.example.dev.zhangzhong.presenter.view.IRewardDetailView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励明细：累计奖励，按状态（已到账 "0"，待到账 "1"）列出每位好友带来的奖励。
 * 与 MyInvitedActivity、WithDrawDetaiActivity 互为兄弟界面：带着同样四个金额切换，并关闭自己。
 */
public class reward_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, IRewardDetailView {

    /**
     * Each response fully replaces the contents of this list. The adapter holds the same instance,
     * so the list must be mutated in place rather than reassigned.
     */
    private final List<rewarddetailBean.CommissionsBean> rewardDetailList = new ArrayList<>();
    private ArrayAdapter<rewarddetailBean.CommissionsBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ActivityManager.getScreenManager().pushActivity(this);
        ((TextView) findViewById(R.id.money_tv)).setText(getIntent().getStringExtra("total_money"));
        TabLayout tablayout = (TabLayout) findViewById(R.id.tablayout);
        tablayout.addTab(tablayout.newTab().setText("已到账"));
        tablayout.addTab(tablayout.newTab().setText("待到账"));
        // Both tabs are added before the listener is attached, so the automatic selection of the
        // first tab does not reach onTabSelected. That is why onCreate loads status "0" itself.
        tablayout.setOnTabSelectedListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.invited).setOnClickListener(this);
        findViewById(R.id.withdraw_detail).setOnClickListener(this);

        // The adapter is given R.id.name as its text view id, so super.getView first writes the
        // item's toString there. The override then replaces that text with the real name, price
        // and formatted date.
        mAdapter = new ArrayAdapter<rewarddetailBean.CommissionsBean>(this, R.layout.rewarddetaillist, R.id.name, rewardDetailList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The parent recycles convertView, so every field is set again for each position.
                View row = super.getView(position, convertView, parent);
                rewarddetailBean.CommissionsBean c = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(c.getReal_name());
                ((TextView) row.findViewById(R.id.price)).setText("+" + c.getCommission_price());
                ((TextView) row.findViewById(R.id.date)).setText(Date_Change_Util.getDateToString(c.getCreated_at()));
                return row;
            }
        };
        ListView lv = (ListView) findViewById(R.id.lv);
        lv.setAdapter(mAdapter);
        lv.setEmptyView(findViewById(R.id.layout_empty));
        // Loads status "0" to match the first tab, which is already selected.
        loadList("0");
    }

    private void loadList(String status) {
        // Each request gets its own presenter, and the tab's status is sent with uid and sid.
        new RewardDetailPresenter(this, this).rewardDetailAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), status);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The old tab's rows are cleared right away, so they are not shown while the new tab's
        // request is still pending.
        rewardDetailList.clear();
        mAdapter.notifyDataSetChanged();
        // The position becomes the status text: the first tab gives "0" and the second gives "1".
        loadList(tab.getPosition() + "");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.invited:
                // putExtras(getIntent()) copies every extra this screen received, including the
                // four amounts, so the sibling can show the same total.
                startActivity(new Intent(this, MyInvitedActivity.class).putExtras(getIntent()));
                // Finishing after starting the sibling keeps the back button returning to the
                // screen that opened the first detail screen.
                finish();
                break;
            case R.id.withdraw_detail:
                startActivity(new Intent(this, WithDrawDetaiActivity.class).putExtras(getIntent()));
                finish();
                break;
        }
    }

    @Override
    public void onRewardDetailStart(@NonNull rewarddetailBean call) {
        if (call.getSucceed() == 1) {
            // The list is cleared before addAll, so a response replaces rather than appends. A
            // repeated request therefore does not duplicate rows.
            rewardDetailList.clear();
            rewardDetailList.addAll(call.getCommissions());
            mAdapter.notifyDataSetChanged();
        } else {
            // On failure the list keeps whatever it held before; after a tab switch that is an
            // empty list, which shows layout_empty.
            ActivityUtils.failed(this, call.getError_desc());
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // A network error leaves the list as it is, which can be empty after a tab switch.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
