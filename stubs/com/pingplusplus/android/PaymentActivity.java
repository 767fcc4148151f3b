// Stand-in for the Ping++ payment SDK: its payment screen. No payment channel (WeChat, Alipay, ...)
// can be reached here, so every charge comes back unpaid: pay_result "fail". Only a test may feed a
// paid result (e.g. Robolectric's receiveResult with pay_result "success").
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", "channel_unavailable");
        result.putExtra("extra_msg", "no payment channel in the stand-in");
        setResult(RESULT_OK, result);
        finish();
    }
}
