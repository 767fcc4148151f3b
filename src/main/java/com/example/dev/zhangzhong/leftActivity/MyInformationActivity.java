/*
 * Shows and edits the signed-in user's profile: avatar, sex, age, nickname and a stored city.
 * onCreate binds the views, registers the activity with ActivityManager and fills in the avatar
 * and city from PreferenceUtil. The sex label changes only through the ActionSheet callback. The
 * complete button checks three fields, then EditInformationPresenter sends them along with the
 * stored uid and sid. A new avatar comes from an image picker started for a result, and
 * UpdateAvatorPresenter uploads the first picked file. Both server replies write the returned
 * values back to preferences, and an expired-login or expired-authorization reply sends the user
 * to LoginActivity in a cleared task.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.editinforBean;
import com.example.dev.zhangzhong.model.api.bean.loginBean;
import com.example.dev.zhangzhong.presenter.implement.EditInformationPresenter;
import com.example.dev.zhangzhong.presenter.implement.UpdateAvatorPresenter;
import com.example.dev.zhangzhong.presenter.view.IEditInforView;
import com.example.dev.zhangzhong.presenter.view.ILoginView;
import com.example.dev.zhangzhong.util.ActionSheet;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.InterceptLinearLayout;
import com.example.dev.zhangzhong.util.MultiImageSelectorActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;

public class MyInformationActivity extends AutoLayoutActivity implements View.OnClickListener, IEditInforView
        , ActionSheet.MenuItemClickListener {
    /**
     * Null until the form passes its checks; a new presenter is created on each accepted press of
     * complete.
     */
    private EditInformationPresenter editInformationPresenter;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.personal_data_avator)
    CircleImageView personalDataAvator;  //头像
    @Bind(R.id.personal_data_llavator)
    InterceptLinearLayout personalDataLlavator; //头像布局
    @Bind(R.id.personal_data_llage)
    InterceptLinearLayout personal_data_llage;  //年龄布局
    @Bind(R.id.personal_data_llsex)
    InterceptLinearLayout personal_data_llsex;  //性别布局
    @Bind(R.id.personal_data_sex)
    TextView personal_data_sex;   //显示性别
    @Bind(R.id.personal_data_age)
    EditText personal_data_age;   //输入年龄
    @Bind(R.id.personal_data_rename)
    EditText personal_data_rename;//输入呢称
    @Bind(R.id.complete)
    TextView complete;            //完成
    @Bind(R.id.personal_data_phone)
    TextView personal_data_phone; //所在地点
    @Bind(R.id.activity_my_information)
    LinearLayout activity_my_information;
    /**
     * Request code that ties the picker started in UpdateAvator to the check in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 100;

    /**
     * Paths returned by the picker; only the first entry is uploaded.
     */
    private ArrayList<String> mSelectPath;
    UpdateAvatorPresenter updateAvatorPresenter;
    protected ImageLoader mImageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // fields inside it.
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        // Paired with popActivity in onDestroy.
        ActivityManager.getScreenManager().pushActivity(MyInformationActivity.this);
        personalDataLlavator.setOnClickListener(this);
        personal_data_age.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename.setOnFocusChangeListener(onFocusChangeListener);
        activity_my_information.setOnTouchListener(onTouchListener);
        personal_data_sex.setOnClickListener(this);
        complete.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Shows the URL saved under avator, which onActivityResult overwrites after a successful
        // upload.
        mImageLoader.displayImage(PreferenceUtil.getValue("avator", this), personalDataAvator);
        // When no city is stored, the field shows the fallback text instead of staying empty.
        if (PreferenceUtil.getValue("now_City", MyInformationActivity.this)==null){
            personal_data_phone.setText("定位失败");
        }else {
            personal_data_phone.setText(PreferenceUtil.getValue("now_City", MyInformationActivity.this));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.complete:
                // The checks run in this order and stop at the first failure: the sex label still
                // showing its placeholder, then an empty age, then an empty nickname. Each failure
                // shows its own string resource.
                if (personal_data_sex.getText().toString().equals("点击选择性别")) {
                    ToastUtil.getToast(this, R.string.sex);
                } else {
                    if (personal_data_age.getText().toString().equals("")) {
                        ToastUtil.getToast(this, R.string.age);
                    } else {
                        if (personal_data_rename.getText().toString().equals("")) {
                            ToastUtil.getToast(this, R.string.name);
                        } else {
                            // The server receives gender as a code: 男 sends "1" and 女 sends "0".
                            // For example, picking the second sheet item leads to "0".
                            if (personal_data_sex.getText().toString().equals("男")) {
                                editInformationPresenter = new EditInformationPresenter(this, this);
                                editInformationPresenter.editinformationAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this)
                                 , personal_data_rename.getText().toString(), personal_data_age.getText().toString(), "1");
                            } else {
                                if (personal_data_sex.getText().toString().equals("女")) {
                                    editInformationPresenter = new EditInformationPresenter(this, this);
                                    editInformationPresenter.editinformationAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this),
                                            personal_data_rename.getText().toString(), personal_data_age.getText().toString(), "0");
                                }

                            }
                            // symbol2 is set as soon as all three checks pass, before the server's
                            // reply arrives.
                            PreferenceUtil.setEdit("symbol2", "1", MyInformationActivity.this.getBaseContext());
                        }
                    }
                }

                break;
            case R.id.personal_data_llavator:  //上传头像点击事件
                UpdateAvator();
                break;
            case R.id.personal_data_sex:  //选择性别事件
                showActionSheet();
            default:
                break;
        }

    }

    /**
     * Opens the picker with the camera option on and select_count_mode 0. The chosen image comes
     * back through onActivityResult under REQUEST_IMAGE.
     */
    private void UpdateAvator() {
        Intent intent = new Intent(MyInformationActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 设置模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取返回的图片列表
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            if (data != null) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // Only the first selected path is uploaded.
                    File file = new File(mSelectPath.get(0));
                    // This inline callback handles the upload reply, separately from the
                    // activity's own IEditInforView methods.
                    updateAvatorPresenter = new UpdateAvatorPresenter(this, new ILoginView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            ToastUtil.getNormalToast(getBaseContext(), "上传头像失败！");
                        }

                        @Override
                        public void onLoginStart(@NonNull loginBean call) {
                            // On success the returned thumbnail URL replaces the stored avator
                            // value and is shown at once.
                            if (call.getSucceed() == 1) {
                                ToastUtil.getNormalToast(getBaseContext(), "上传头像成功！");
                                PreferenceUtil.setEdit("avator", call.getUser().getAvatar().getThumb(), getBaseContext());
                                mImageLoader.displayImage(call.getUser().getAvatar().getThumb(), personalDataAvator);
                            } else {
                                // An expired login restarts LoginActivity in a cleared task and
                                // finishes this screen; any other error is shown as a toast.
                                if (call.getError_desc().equals("登录过期")) {
                                    ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                                    // An expired authorization also clears the stored login flag,
                                    // uid, sid and push alias, then returns to login.
                                    if (call.getError_desc().equals("授权过期")) {
                                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                                        PreferenceUtil.setEdit("sid", "", getBaseContext());
                                        MyApplication.getInstance().setJpushAlias("");
                                        backToHome();
                                    }
                                }
                            }
                        }
                    });
                    updateAvatorPresenter.updateAvatorAsyncTask(file);
                    // symbol2 is set as soon as the upload starts, not when it succeeds.
                    PreferenceUtil.setEdit("symbol2", "1", MyInformationActivity.this.getBaseContext());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(getBaseContext(), "网络请求失败，请检查网络");
    }

    @Override
    public void onEditInforStart(@NonNull editinforBean call) {
        // On success the returned nickname, gender and age are saved as strings. The UserInfo
        // action is broadcast so listeners can refresh, then the screen closes.
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(getBaseContext(), "修改成功！");
            PreferenceUtil.setEdit("nickname", call.getUser().getNickname(), getBaseContext());
            PreferenceUtil.setEdit("sex", call.getUser().getGender() + "", getBaseContext());
            PreferenceUtil.setEdit("age", call.getUser().getAge() + "", getBaseContext());
            MyInformationActivity.this.sendBroadcast(new Intent("UserInfo"));
            finish();
        } else {
            // Only succeed == 0 gets error handling; any other value that is not 1 leaves the
            // screen unchanged.
            if (call.getSucceed() == 0) {
                if (call.getError_desc().equals("登录过期")) {
                    ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
                    if (call.getError_desc().equals("授权过期")) {
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("sid", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        backToHome();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry pushed in onCreate.
        ActivityManager.getScreenManager().popActivity(MyInformationActivity.this);
    }

    /**
     * Builds a two-item sheet whose positions 0 and 1 become 男 and 女 in onItemClick. A touch
     * outside the menu is allowed to cancel it.
     */
    public void showActionSheet() {
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("男", "女");
        menuView.setItemClickListener(this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onItemClick(int itemPosition) {
        switch (itemPosition) {
            case 0:
                personal_data_sex.setText("男");
                personal_data_sex.setTextColor(this.getResources().getColor(R.color.black_text));
                break;
            case 1:
                personal_data_sex.setText("女");
                personal_data_sex.setTextColor(this.getResources().getColor(R.color.black_text));
                break;
        }

    }

    //EditText 获取焦点时隐藏提示文字
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            // Sends focus changes from the two inputs to setHintEt, which hides the hint while the
            // user types and restores it once focus leaves.
            switch (view.getId()) {
                case R.id.personal_data_rename:
                    setHintEt(personal_data_rename, hasFocus);
                    break;
                case R.id.personal_data_age:
                    setHintEt(personal_data_age, hasFocus);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * A touch makes the root layout focusable and gives it focus. This takes focus from either
     * EditText and brings its hint back. Returning false leaves the touch unconsumed.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            activity_my_information.setFocusable(true);
            activity_my_information.setFocusableInTouchMode(true);
            activity_my_information.requestFocus();
            return false;
        }
    };

    /**
     * On focus gain the hint is stored in the view's tag, and on focus loss it is read back from
     * there, so a loss must follow a gain on the same view. For example, a hint of Age goes blank
     * while focused and shows Age again afterwards.
     */
    private void setHintEt(EditText et, boolean hasFocus) {

        if (hasFocus) {
            String hint = et.getHint().toString();
            et.setTag(hint);
            et.setHint("");
        } else {
            String hint = et.getTag().toString();
            et.setHint(hint);
        }
    }

    /**
     * Starts LoginActivity in a cleared task. Unlike the login-expiry branches, it does not call
     * finish itself.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
