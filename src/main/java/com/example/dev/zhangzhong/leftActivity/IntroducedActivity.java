/*
 * Shows the referral balance and routes the user to the related screens. onCreate wires six
 * buttons and calls initMoney. initMoney asks GetBasicMoneyPresenter for the amounts, and
 * onGetBasicMoneyStart copies them into the four fields and the TextViews. Three of the detail
 * screens and cash-out receive those four fields as intent extras through open. onRestart reloads
 * only when another screen has set the "basic_money" preference to "1".
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.getbasicmoneyBean;
import com.example.dev.zhangzhong.presenter.implement.GetBasicMoneyPresenter;
import com.example.dev.zhangzhong.presenter.view.IGetBasicMoneyView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 推荐奖励：累计奖励、可提现、已提现、审核中的金额和邀请人数；进入好友、提现明细、奖励明细、提现和邀请好友。
 * 提现成功后 WithDrawToCard_Activity 以 CLEAR_TOP 回到这里，并把 basic_money 记为 "1" 让金额重新加载。
 */
public class IntroducedActivity extends AutoLayoutActivity implements View.OnClickListener, IGetBasicMoneyView {

    // 四个金额原样传给下一个界面（cash_Now_Activity 用可提现金额做上限）
    private String total_money = "0", withDrawAble_money = "0.00", hasWithDraw_money = "0.00", wait_withDraw_money = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduced);
        ActivityManager.getScreenManager().pushActivity(this);
        // Every listed id shares this one listener, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.iv_back, R.id.invited, R.id.withdraw_detail, R.id.reward_detail, R.id.cash_now, R.id.invite_now}) {
            findViewById(id).setOnClickListener(this);
        }
        // The four fields start at "0"/"0.00" until the first response arrives, so a button tapped
        // before then passes those defaults on.
        initMoney();
    }

    /**
     * Each call creates a new presenter and sends a fresh request with the stored uid and sid. The
     * response arrives later through onGetBasicMoneyStart.
     */
    public void initMoney() {
        new GetBasicMoneyPresenter(this, this).getbasicMoneyAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is read on every return to this screen, but a reload happens only when its
        // value is exactly "1".
        if ("1".equals(PreferenceUtil.getValue("basic_money", this))) {
            // The flag is reset to "0" before the reload. Without this, every later onRestart
            // would request the amounts again.
            PreferenceUtil.setEdit("basic_money", "0", this);
            initMoney();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.invited:
                open(MyInvitedActivity.class);
                break;
            case R.id.withdraw_detail:
                open(WithDrawDetaiActivity.class);
                break;
            case R.id.reward_detail:
                open(reward_Detail_Activity.class);
                break;
            case R.id.cash_now:
                open(cash_Now_Activity.class);
                break;
            case R.id.invite_now:
                // The invite screen is started without the amount extras, unlike the other four
                // targets.
                startActivity(new Intent(this, introduce_Now_Activity.class));
                break;
        }
    }

    /**
     * Copies the current four amounts into the intent, so the target sees whatever the last
     * successful response set, or the initial defaults.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("total_money", total_money);
        intent.putExtra("withDrawAble_money", withDrawAble_money);
        intent.putExtra("hasWithDraw_money", hasWithDraw_money);
        intent.putExtra("wait_withDraw_money", wait_withDraw_money);
        startActivity(intent);
    }

    @Override
    public void onGetBasicMoneyStart(@NonNull getbasicmoneyBean call) {
        if (call.getSucceed() == 1) {
            // Appending "" turns the total into text whatever type the getter returns. The other
            // three amounts are taken as the bean gives them.
            total_money = call.getCommission_price_amount() + "";
            withDrawAble_money = call.getCommission_price();
            hasWithDraw_money = call.getWithdraw_amount();
            wait_withDraw_money = call.getFreeze_price();
            ((TextView) findViewById(R.id.total_money)).setText(total_money);
            ((TextView) findViewById(R.id.withdrawable_money)).setText(withDrawAble_money);
            ((TextView) findViewById(R.id.has_withdraw_money)).setText(hasWithDraw_money);
            ((TextView) findViewById(R.id.wait_withdraw_money)).setText(wait_withDraw_money);
            ((TextView) findViewById(R.id.invited_num)).setText(call.getRecommend().size() + "人");
        } else {
            // On a server-side failure the fields keep their previous values, so open still passes
            // the last known amounts.
            ActivityUtils.failed(this, call.getError_desc());
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // A network error leaves both the fields and the views unchanged.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
