/*
 * Shows two collapsible groups of complaint reasons, keeps the latest choice from each, and sends
 * the joined text for an order and a driver through a ComplaintsPresenter. onCreate binds the
 * views first, then reads the intent extras, wires the radio listeners and attaches click
 * handling. The radio listeners write content1 and content2, and the submit branch of onClick
 * reads them. The presenter answers through the IComplaintsView callbacks: a success closes the
 * screen, and the failure that matches the authorization-expired text wipes the stored login and
 * opens the login screen.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.complaintsBean;
import com.example.dev.zhangzhong.presenter.implement.ComplaintsPresenter;
import com.example.dev.zhangzhong.presenter.view.IComplaintsView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class complaints_Activity extends AutoLayoutActivity implements View.OnClickListener,IComplaintsView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.plus1)
    ImageView plus1;
    @Bind(R.id.plus2)
    ImageView plus2;
    @Bind(R.id.complaints_BT)
    Button complaints_BT;
    @Bind(R.id.radio_group1)
    RadioGroup radio_group1;
    @Bind(R.id.radio_group2)
    RadioGroup radio_group2;
    @Bind(R.id.item1)
    RadioButton item1;
    @Bind(R.id.item2)
    RadioButton item2;
    @Bind(R.id.item3)
    RadioButton item3;
    @Bind(R.id.item4)
    RadioButton item4;
    @Bind(R.id.item5)
    RadioButton item5;
    @Bind(R.id.item6)
    RadioButton item6;
    @Bind(R.id.item7)
    RadioButton item7;
    @Bind(R.id.item8)
    RadioButton item8;
    @Bind(R.id.RL1)
    RelativeLayout rl1;
    @Bind(R.id.RL2)
    RelativeLayout rl2;

    /**
     * Null means nothing has been picked yet in that group. Once a listener sets a value, no shown
     * code resets it to null, even if the group is collapsed.
     */
    private String content1 = null;
    private String content2 = null;
    /**
     * Both come from intent extras and stay null if the caller did not supply them; they are
     * passed to the presenter unchanged.
     */
    private String order_id;
    private String drivers_uid;

    private ComplaintsPresenter complaintsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_);
        // Must run before any bound field is used, since initRadioGroup and the listener setup
        // below dereference those fields.
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy, so the shared ActivityManager only holds this
        // screen while it exists.
        ActivityManager.getScreenManager().pushActivity(this);
        initIntentData();
        initRadioGroup();
        // The selected state of each plus icon doubles as the expanded flag for its radio group;
        // onClick toggles them together.
        plus1.setSelected(false);
        plus2.setSelected(false);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        complaints_BT.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * 接收活动传来的数据
     */
    public void initIntentData(){
        Intent intent = getIntent();
        drivers_uid = intent.getStringExtra("uid");
        order_id = intent.getStringExtra("order_id");
    }

    private void initRadioGroup(){
        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                // Reads the group's current checked id rather than the checkedId argument. Any
                // other id hits default and keeps the earlier content1.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.item1:
                        content1 = item1.getText().toString();
                        break;
                    case R.id.item2:
                        content1 =item2.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });

        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same rule as the first group, covering items 3 to 8. Each group keeps only its
                // latest choice, so picking item4 after item3 replaces content2.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.item3:
                        content2 = item3.getText().toString();
                        break;
                    case R.id.item4:
                        content2 = item4.getText().toString();
                        break;
                    case R.id.item5:
                        content2 = item5.getText().toString();
                        break;
                    case R.id.item6:
                        content2 = item6.getText().toString();
                        break;
                    case R.id.item7:
                        content2 =item7.getText().toString();
                        break;
                    case R.id.item8:
                        content2 = item8.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.RL1:
                // Toggling shows or hides the group, but the answer already chosen in it stays in
                // content1.
                if(plus1.isSelected()){
                    plus1.setSelected(false);
                    radio_group1.setVisibility(View.GONE);
                }else{
                    plus1.setSelected(true);
                    radio_group1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.RL2:
                if(plus2.isSelected()){
                    plus2.setSelected(false);
                    radio_group2.setVisibility(View.GONE);
                }else{
                    plus2.setSelected(true);
                    radio_group2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.complaints_BT:
                // Submission needs at least one group answered; otherwise a toast asks for a
                // choice and nothing is sent.
                if(content1 == null && content2 == null ){
                    ToastUtil.getToast(this,R.string.choose_content);
                    break;
                }
                // A new presenter is created on each tap, so repeated taps each start their own
                // request.
                complaintsPresenter = new ComplaintsPresenter(this, this);
                // The login uid and sid come from stored preferences, while order_id and
                // drivers_uid come from the intent. A null part becomes empty before joining:
                // content1 "A" with content2 null sends "A", and "A" with "B" sends "AB" with no
                // separator.
                complaintsPresenter.complaintsAsyncTask(PreferenceUtil.getValue("uid", this),
                        PreferenceUtil.getValue("sid", this), order_id, drivers_uid,
                        (content1 == null ? "" : content1) + (content2 == null ? "" : content2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // Called when the request itself fails; only a fixed toast is shown, and the screen stays
        // open for another try.
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
    }

    @Override
    public void onComplaintsStart(@NonNull complaintsBean call) {
        // A succeed value of 1 means the complaint was accepted; any other value is handled as an
        // error carrying getError_desc.
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(this,"投诉成功！");
            finish();
        }else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // Only this exact description triggers logout. It clears the login flag, uid and sid,
            // empties the push alias and routes to login; other errors only show the toast.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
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

    protected void backToHome(){
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task stack, so the login screen
        // starts as the only activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
