/*
 * Shows one message's text passed in the launching intent and, when the intent marks it unread,
 * asks the server to mark it read. The activity adds itself to the shared ActivityManager stack in
 * onCreate and removes itself in onDestroy. A successful read stores a "read" flag in preferences.
 * An expired-authorization error clears the login state and push alias and opens the login screen
 * in a fresh task.
 */
package com.example.dev.zhangzhong;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.model.api.bean.readmessageBean;
import com.example.dev.zhangzhong.presenter.implement.ReadMessagePresenter;
import com.example.dev.zhangzhong.presenter.view.IReadMessageView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class messagedetail extends AutoLayoutActivity implements IReadMessageView,View.OnClickListener {


    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.content)
    TextView contenttv;
    private String id;
    private String content;
    private int isreaded;
    private ReadMessagePresenter readMessagePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagedetail);
        // Must follow setContentView, because the binder looks the views up in that layout, and
        // must come before iv_back is used.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        iv_back.setOnClickListener(this);
        initIntentData();
        contenttv.setText(content);
        // isreaded defaults to 2 when the extra is absent, so only an explicit 0 sends the read
        // request; 1 and a missing extra do nothing.
        if(isreaded==0){
            readMessagePresenter=new ReadMessagePresenter(this,this);
            readMessagePresenter.readmessageAsyncTask(PreferenceUtil.getValue("uid", this),
                    PreferenceUtil.getValue("sid", this),id);
        }
        else  if(isreaded==1){

        }




    }
public void initIntentData(){
    Intent intent=getIntent();
    id=  intent.getStringExtra("id");
    content=intent.getStringExtra("content");
    isreaded=intent.getIntExtra("isreaded",2);
}




    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");

    }

    //读取
    @Override
    public void onReadMessageStart(@NonNull readmessageBean call) {
        if(call.getSucceed()==1){
            PreferenceUtil.setEdit("read","1",getBaseContext());
        }
        else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // Only this exact error text logs the user out; any other error just shows the toast.
            if(call.getError_desc().equals("授权过期")){
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome2();

            }

        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);

    }

    protected void backToHome2() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, so back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
