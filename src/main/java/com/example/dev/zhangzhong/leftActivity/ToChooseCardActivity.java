/*
 * Withdrawal-method screen: it shows the amount passed in the "mywithdrawmoney" extra and records
 * the chosen method in pay_code through the radio group. Submit reads pay_code: 0 shows a prompt
 * and stays, and 1 opens WithDrawToCard_Activity with the shown amount. The activity registers
 * itself with ActivityManager in onCreate and removes itself in onDestroy.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 选择提现方式
 */
public class ToChooseCardActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Bind(R.id.money_tv)
    TextView money_tv;
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.submit)
    Button submit;
    /**
     * Starts at 0, meaning no method chosen; only checking the yanliang_pay button sets it, to 1.
     */
    private int pay_code;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_choose_card);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        // The amount arrives as a string extra and is shown unchanged; submit later forwards this
        // displayed text rather than a parsed number.
        money_tv.setText(getIntent().getStringExtra("mywithdrawmoney"));
        iv_back.setOnClickListener(this);
        submit.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) { // 设置事件响应

                // 在每个事件中，要判断当前单选哪个按钮
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                // Reads the checked id from the group; ids other than yanliang_pay leave pay_code
                // unchanged.
                switch (radioButtonId) {
                    case R.id.yanliang_pay:// 从R的文件里引入的id
                        pay_code = 1;
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // For 0 the prompt appears and the method returns without opening anything; values
                // other than 0 or 1 do nothing.
                switch (pay_code) {
                    case 0:
                        ToastUtil.getNormalToast(this,"请选择提现方式！");
                        return;
                    case 1:
                        Intent intent = new Intent(this, WithDrawToCard_Activity.class);
                        // Example: if the extra was "12.50", WithDrawToCard_Activity receives
                        // "12.50" under "amount".
                        intent.putExtra("amount", money_tv.getText().toString());
                        startActivity(intent);
                        break;
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);
    }

}
