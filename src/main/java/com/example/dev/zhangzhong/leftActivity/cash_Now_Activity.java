/*
 * Lets the user enter a withdrawal amount, checks it against the available balance and a minimum,
 * and forwards it to card selection. The balance comes from the "withDrawAble_money" extra, is
 * shown in a TextView and is read back from that TextView for the check.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class cash_Now_Activity extends AutoLayoutActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.ed)
    EditText ed;
    @Bind(R.id.activity_cash__now_)
    LinearLayout activity_cash__now_;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.content)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash__now_);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        money.setText(getIntent().getStringExtra("withDrawAble_money"));
        // ScrollingMovementMethod lets the content text scroll within its own bounds.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        iv_back.setOnClickListener(this);
        submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // The checks run in order: empty input, more than the shown balance, then below
                // 50. For example, with a balance of 100 an entry of 120 is rejected as too much,
                // 30 is rejected as under 50 and 60 passes.
                if (ed.getText().toString().equals("") ){
                    ToastUtil.getToast(this, R.string.empty_Money);
                    break;
                }else if (Double.valueOf(money.getText().toString())<Double.valueOf(ed.getText().toString())){
                    ToastUtil.getToast(this, R.string.erro_money);
                    break;
                }else if(Double.valueOf(50)>Double.valueOf(ed.getText().toString())){
                    ToastUtil.getToast(this, R.string.erro_money1);
                    break;
                }
                // The accepted amount is passed on as the entered string under "mywithdrawmoney",
                // and this screen stays open underneath.
                Intent intent = new Intent(this, ToChooseCardActivity.class);
                intent.putExtra("mywithdrawmoney", ed.getText().toString());
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate registered with the screen manager.
        ActivityManager.getScreenManager().popActivity(this);
    }
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
