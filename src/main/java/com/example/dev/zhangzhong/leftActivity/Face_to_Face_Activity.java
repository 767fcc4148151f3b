/*
 * Shows the signed-in user's invitation on screen. On creation it asks FacetoFacePresenter for the
 * profile of the stored uid/sid session. On success the callback writes the nickname line and
 * builds the link by appending the numeric user id to introduce_Now_Activity.INVITE_URL. The
 * activity registers itself with ActivityManager in onCreate and removes itself in onDestroy.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.faceshareBean;
import com.example.dev.zhangzhong.presenter.implement.FacetoFacePresenter;
import com.example.dev.zhangzhong.presenter.view.IFacetoFaceView;
import com.example.dev.zhangzhong.util.ActivityUtils;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 面对面邀请：取用户资料，显示昵称和邀请链接，让好友当面打开
 */
public class Face_to_Face_Activity extends AutoLayoutActivity implements View.OnClickListener, IFacetoFaceView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face);
        ActivityManager.getScreenManager().pushActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The request is sent on every creation, and the name and link views keep their layout
        // text until onFaceShareStart fills them. A throwaway presenter is built for this single
        // request.
        new FacetoFacePresenter(this, this).faceshareAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this));
    }

    /**
     * Only the back button is registered, so any click just closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onFaceShareStart(@NonNull faceshareBean call) {
        // succeed == 1 is the success flag. For example, a user with nickname "A" and id 42 gets
        // the link INVITE_URL + "42" and the text "A 邀请您加入掌中出行".
        if (call.getSucceed() == 1) {
            ((TextView) findViewById(R.id.name)).setText(call.getUser().getNickname() + " 邀请您加入掌中出行");
            ((TextView) findViewById(R.id.link)).setText(introduce_Now_Activity.INVITE_URL + call.getUser().getId());
        } else {
            // Any other value is handed to ActivityUtils.failed together with the server's
            // error_desc.
            ActivityUtils.failed(this, call.getError_desc());
        }
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // Transport errors only produce a toast, and the name and link views keep their
        // placeholder text.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }
}
