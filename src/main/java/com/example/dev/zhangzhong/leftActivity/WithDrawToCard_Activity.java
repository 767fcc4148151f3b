/*
 * Collects a card number and a second text field, then submits a withdrawal of an amount handed in
 * by the previous screen. onClick checks that both fields are non-empty and passes them, with uid,
 * sid and the amount, to WithDrawToCardPresenter. The presenter reports back through
 * onWithDrawToCardStart or onAccessTokenError. A touch listener on the root layout and a shared
 * focus listener on both fields work together to hide a field's hint while it has focus and
 * restore it afterwards.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.withdrawtocardBean;
import com.example.dev.zhangzhong.presenter.implement.WithDrawToCardPresenter;
import com.example.dev.zhangzhong.presenter.view.IWithDrawToCardView;
import com.example.dev.zhangzhong.util.BankCardNumEditText;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class WithDrawToCard_Activity extends AutoLayoutActivity implements View.OnClickListener,IWithDrawToCardView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.activity_with_draw_to_card_)
    LinearLayout activity_with_draw_to_card_;
    @Bind(R.id.personal_data_age)
    BankCardNumEditText personal_data_age;
    @Bind(R.id.personal_data_age2)
    EditText personal_data_age2;
    @Bind(R.id.submit)
    Button submit;

    /**
     * Amount string from the "amount" extra; it is sent as-is, with no check on this screen.
     */
    private String amount;
    private WithDrawToCardPresenter withDrawToCardPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_to_card_);

        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        amount = getIntent().getStringExtra("amount");
        iv_back.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Both fields share one listener, which tells them apart by view id.
        personal_data_age.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_age2.setOnFocusChangeListener(onFocusChangeListener);
        activity_with_draw_to_card_.setOnTouchListener(onTouchListener);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.submit:

                // Each empty check shows its own message and breaks out, so no request is sent
                // until both fields hold text.
                if(personal_data_age.getText().toString().equals("")){
                    ToastUtil.getToast(this, R.string.empty_Card);
                    break;
                }
                if(personal_data_age2.getText().toString().equals("")){
                    ToastUtil.getToast(this, R.string.empty_Bank);
                    break;
                }

                // 请求接口

                withDrawToCardPresenter = new WithDrawToCardPresenter(this,this);
                // The card field's text and the second field's text are sent after the fixed "1"
                // argument, in that order.
                withDrawToCardPresenter.withdrawtoCardAsyncTask(
                        PreferenceUtil.getValue("uid", this),
                        PreferenceUtil.getValue("sid", this),
                        amount,"1",
                        personal_data_age.getText().toString(),
                        personal_data_age2.getText().toString());
                break;
        }
    }

    /**
     * Touching the background makes the root layout focusable and gives it focus, which takes
     * focus off whichever field had it and so brings its hint back; returning false leaves the
     * touch unconsumed.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            activity_with_draw_to_card_.setFocusable(true);
            activity_with_draw_to_card_.setFocusableInTouchMode(true);  // 父布局获得焦点
            activity_with_draw_to_card_.requestFocus();
            return false;
        }
    };
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.personal_data_age:
                    setHintEt(personal_data_age,hasFocus);
                    break;
                case R.id.personal_data_age2:
                    setHintEt(personal_data_age2,hasFocus);
                    break;
            }
        }
    };
    /**
     * On focus gain the hint is saved in the view's tag and cleared; on focus loss it is read back
     * from the tag. This relies on a gain always coming before a loss for the same field, since
     * only the gain stores the tag.
     */
    private void setHintEt(EditText et,boolean hasFocus) {
        if (hasFocus) {
            String hint = et.getHint().toString();
            et.setTag(hint);
            et.setHint("");
        }
        else {
            String hint = et.getTag().toString();
            et.setHint(hint);
        }
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
    }
    @Override
    public void onWithDrawToCardStart(@NonNull withdrawtocardBean call) {
        // On success "basic_money" is set to "1" in preferences before leaving the screen.
        if(call.getSucceed()==1){
            ToastUtil.getNormalToast(getBaseContext(),"恭喜您，提现成功！");
            PreferenceUtil.setEdit("basic_money","1",getBaseContext());
            backToHome();

        }else{
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            // An error equal to '授权过期' also wipes the login flag, uid, sid and push alias and
            // sends the user to login.
            if(call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();
            }
        }
    }
    protected void backToHome() {
        // CLEAR_TOP reuses an IntroducedActivity already in the task and finishes the activities
        // above it, this one included; with no existing instance a new one is simply started on
        // top.
        Intent intent = new Intent(this, IntroducedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
    protected void backToHome2() {

        Intent intent = new Intent(this, LoginActivity.class);
        // Starting login in a new, cleared task finishes every activity of the old one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
