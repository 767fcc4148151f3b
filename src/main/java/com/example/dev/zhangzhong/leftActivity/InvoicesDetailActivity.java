/*
 * Collects invoice details for the orders passed in and submits them. onCreate reads the order_id
 * and price extras, wires the back and submit clicks, and attaches one focus listener to the eight
 * form fields and one touch listener to the scroll view. Focus hides a field's hint while it is
 * being edited and restores the hint afterwards; touching the scroll view pulls focus away so that
 * the restore runs. Submit checks the fields in order, then SubmitInvoicePresenter sends them.
 * onSubmitInvoiceStart closes the screen on success or logs the user out when the authorization
 * has expired.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.submitinvoiceBean;
import com.example.dev.zhangzhong.presenter.implement.SubmitInvoicePresenter;
import com.example.dev.zhangzhong.presenter.view.ISubmitInvoiceView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class InvoicesDetailActivity extends AutoLayoutActivity implements View.OnClickListener, ISubmitInvoiceView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.personal_data_rename1)
    EditText personal_data_rename1;
    @Bind(R.id.personal_data_rename2)
    EditText personal_data_rename2;
    @Bind(R.id.personal_data_rename3)
    TextView personal_data_rename3;
    @Bind(R.id.personal_data_rename4)
    EditText personal_data_rename4;
    @Bind(R.id.personal_data_rename5)
    EditText personal_data_rename5;
    @Bind(R.id.personal_data_rename6)
    EditText personal_data_rename6;
    @Bind(R.id.personal_data_rename7)
    EditText personal_data_rename7;
    @Bind(R.id.personal_data_rename8)
    EditText personal_data_rename8;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * Filled from the form in onClick on each submit press and passed to the presenter; content
     * and address hold null when left blank.
     */
    String title;
    String content;
    String amount;
    String addressee;
    String phone;
    String area;
    String email;
    String address;
    /**
     * Both come from the intent: either a comma-joined id list with the shown total, or a single
     * order's id and price from a row tap.
     */
    private String order_id;
    private String price;
    private SubmitInvoicePresenter submitInvoicePresenter;
    @Bind(R.id.activity_my_information)
    ScrollView activity_my_information;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices_detail);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        order_id = getIntent().getStringExtra("order_id");
        price = getIntent().getStringExtra("price");
        iv_back.setOnClickListener(this);
        submit.setOnClickListener(this);
        personal_data_rename1.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename2.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename3.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename4.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename5.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename6.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename7.setOnFocusChangeListener(onFocusChangeListener);
        personal_data_rename8.setOnFocusChangeListener(onFocusChangeListener);
        // The touch listener takes focus off a field when the user taps elsewhere, and that
        // triggers the hint restore.
        activity_my_information.setOnTouchListener(onTouchListener);




    }
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The ScrollView is made focusable here so that requestFocus can move focus onto it
            // from the EditText that held it.
            activity_my_information.setFocusable(true);
            activity_my_information.setFocusableInTouchMode(true);
            activity_my_information.requestFocus();
            // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
            return false;
        }
    };
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Each case passes its own field to setHintEt; personal_data_rename3 has no case and
            // reaches default, so its hint is left alone.
            switch (view.getId()) {
                case R.id.personal_data_rename1:
                    setHintEt(personal_data_rename1, hasFocus);
                    break;
                case R.id.personal_data_rename2:
                    setHintEt(personal_data_rename2, hasFocus);
                    break;
                case R.id.personal_data_rename4:
                    setHintEt(personal_data_rename4, hasFocus);
                    break;
                case R.id.personal_data_rename5:
                    setHintEt(personal_data_rename5, hasFocus);
                    break;
                case R.id.personal_data_rename6:
                    setHintEt(personal_data_rename6, hasFocus);
                    break;
                case R.id.personal_data_rename7:
                    setHintEt(personal_data_rename7, hasFocus);
                    break;
                case R.id.personal_data_rename8:
                    setHintEt(personal_data_rename8, hasFocus);
                    break;


                default:
                    break;

            }
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.submit:
                // Fields are checked in form order. The first empty required field shows its own
                // message and returns, so nothing is sent until title, addressee, phone, area and
                // email are all filled.
                if (personal_data_rename1.getText().toString().equals("")) {
                    ToastUtil.getToast(this, R.string.rl1_empty);
                    return;
                }else {
                    title = personal_data_rename1.getText().toString();
                }
                if (personal_data_rename2.getText().toString().equals("")) {
                    // Blank content is sent as null rather than an empty string; address below is
                    // handled the same way.
                    content = null;
                }else {
                    content = personal_data_rename2.getText().toString();
                }
                if (personal_data_rename4.getText().toString().equals("")) {
                    ToastUtil.getToast(this, R.string.rl4_empty);
                    return;
                }else {
                    addressee = personal_data_rename4.getText().toString();
                }
                if (personal_data_rename5.getText().toString().equals("")) {
                    ToastUtil.getToast(this, R.string.rl5_empty);
                    return;
                }else {
                    phone = personal_data_rename5.getText().toString();
                }
                if (personal_data_rename6.getText().toString().equals("")) {
                    ToastUtil.getToast(this, R.string.rl6_empty);
                    return;
                }else {
                    area = personal_data_rename6.getText().toString();
                }
                if (personal_data_rename7.getText().toString().equals("")) {
                    ToastUtil.getToast(this, R.string.rl7_empty);
                    return;
                }else {
                    email = personal_data_rename7.getText().toString();
                }
                if (personal_data_rename8.getText().toString().equals("")) {
                    address = null;
                }else {
                    address = personal_data_rename8.getText().toString();
                }
                // price is the intent value and is not read from the form; personal_data_rename3
                // is not read at all.
                submitInvoicePresenter = new SubmitInvoicePresenter(this, this);
                submitInvoicePresenter.submitinvoiceAsyncTask(PreferenceUtil.getValue("uid", this),
                        PreferenceUtil.getValue("sid", this),order_id,title,content,price,addressee,phone,area,email,address);
                break;
            default:
                break;
        }
    }

    private void setHintEt(EditText et, boolean hasFocus) {
        if (hasFocus) {
            String hint = et.getHint().toString();
            et.setTag(hint);// 这句话是关键, 记录下EditText的原始提示文字, 以便获得焦点后又失去焦点,恢复hint显示.
            et.setHint("");
        } else {
            // Losing focus reads the tag written when focus was gained, so it relies on that gain
            // having run first for this field.
            String hint = et.getTag().toString();
            et.setHint(hint);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onSubmitInvoiceStart(@NonNull submitinvoiceBean call) {
        // On success a toast shows and the screen finishes, returning to InvoicesActivity, whose
        // onRestart reloads the list.
        if (call.getSucceed() == 1) {
            ToastUtil.getNormalToast(this, "提交报销发票成功！");
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // Same expired-authorization handling as the list screen: login state and ids are
            // cleared, the alias is emptied, and the login screen opens as a fresh task.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }
    protected void backToHome(){
        Intent intent = new Intent(this,LoginActivity.class);
        // Summing the two distinct flags equals OR-ing them; the existing task is cleared so login
        // becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
