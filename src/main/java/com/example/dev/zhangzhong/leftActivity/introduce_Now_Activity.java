/*
 * Invite screen: either invite button opens a popup pinned to the bottom of the page. A choice in
 * the popup closes it and then opens the face-to-face screen, shares by WeChat or shares by SMS.
 * Each share builds its link from INVITE_URL plus the stored uid. umShareListener reports the
 * share's success, failure or cancel as a toast. onActivityResult hands results on to UMShareAPI
 * so the share SDK can finish and call that listener.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.FinishProjectPopupWindows;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

public class introduce_Now_Activity extends AutoLayoutActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.invite2)
    TextView invite2;
    @Bind(R.id.invite)
    TextView invite;


    /**
     * Created once in onCreate and reused by both invite buttons and by every popup choice.
     */
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    // 邀请链接 = INVITE_URL + uid（Face_to_Face_Activity 也用它）
    static final String INVITE_URL = "http://api.invite.example/web/share-invitation/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce__now_);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        // itemsOnClick is a field initialized when the activity object is built, before onCreate
        // runs, so it is already set when handed to the popup here.
        mFinishProjectPopupWindow = new FinishProjectPopupWindows(this, itemsOnClick);


        iv_back.setOnClickListener(this);
        invite.setOnClickListener(this);
        invite2.setOnClickListener(this);
    }

    /**
     * Given to each ShareAction as its callback; every outcome shows a toast naming the platform,
     * and failures also log the throwable's message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // 分享成功的回调
            Log.d("plat", "platform" + platform);
            Toast.makeText(introduce_Now_Activity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(introduce_Now_Activity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // 分享失败的回调
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(introduce_Now_Activity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    };


    /**
     * Handles clicks on the popup's items; the popup is dismissed first for any item, even one
     * that falls to the default branch.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mFinishProjectPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.share:
                    mFinishProjectPopupWindow.dismiss();
                    startActivity(new Intent(introduce_Now_Activity.this, Face_to_Face_Activity.class));
                    break;
                case R.id.weixin:
                    mFinishProjectPopupWindow.dismiss();

                    // WeChat share: body text, app icon image, a target link of INVITE_URL plus
                    // the user's uid, and a title offering the free ride coupon.
                    new ShareAction(introduce_Now_Activity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText("掌中出行致力于提供交通便捷出行解决方案，让出行不再难。有车可以赚钱....")
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withMedia(new UMImage(introduce_Now_Activity.this,R.mipmap.icon_80))
                            .withTargetUrl(INVITE_URL + PreferenceUtil.getValue("uid", introduce_Now_Activity.this))
                            .withTitle("Hi！朋友，掌中出行网约车平台上线，送您30元免费打车券！")
                            .share();
                    break;

                case R.id.message:
                    mFinishProjectPopupWindow.dismiss();
                    // SMS share sets no target link or image; the invite link is appended to the
                    // body text instead.
                    new ShareAction(introduce_Now_Activity.this).setPlatform(SHARE_MEDIA.SMS)
                            .withText("掌中出行致力于提供交通便捷出行解决方案，让出行不再难。有车可以赚钱...." + INVITE_URL + PreferenceUtil.getValue("uid", introduce_Now_Activity.this))
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withTitle("Hi！朋友，掌中出行网约车平台上线，送您30元免费打车券！")
                            .share();
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.invite:
                // The popup is anchored to the page's root layout at the bottom, centered, with no
                // offset.
                mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.activity_introduce__now_),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;

            case R.id.invite2:
                // The second invite button opens the same popup in the same place.
                mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.activity_introduce__now_),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK finish work started in another app and deliver the result to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);

    }
}
