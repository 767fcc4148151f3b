/*
 * In-trip screen built on DriverTripActivity: initTrip fills in the driver and trip, and this
 * subclass adds a More menu and mid-trip cancellation. The More menu is a popup list of share and
 * customer-service entries, built with the driver and order ids. Share results are handed to the
 * Umeng share SDK through onActivityResult. Cancelling asks for confirmation, and the server's
 * reply goes to the shared ended handler.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.dev.zhangzhong.Adapter.GroupAdapter4;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.cancelorder3Bean;
import com.example.dev.zhangzhong.presenter.implement.CancelOrder3Presenter;
import com.example.dev.zhangzhong.presenter.view.ICancelOrder3View;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;

/**
 * 行程中：司机和行程，打电话，更多（分享行程、客服），中途取消（不退定金）。
 * 司机确认到达后由推送进入支付车费界面。
 */
public class servicing_For_You extends DriverTripActivity implements ICancelOrder3View {
    /**
     * Icons in the same order as the two labels in showWindow: share, then customer service.
     */
    private int[] group_IV = new int[]{R.mipmap.icon_more_share, R.mipmap.icon_more_custom_service};
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicing__for__you);
        initTrip();
        findViewById(R.id.more).setOnClickListener(v -> showWindow(findViewById(R.id.more_tv)));
        // The cancel request is sent only from the dialog's confirm button; 不取消 just dismisses the
        // dialog.
        findViewById(R.id.cancel_order).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("行程中取消订单，定金将不退还，确定取消吗？")
                .setPositiveButton("确定", (dialog, which) -> new CancelOrder3Presenter(this, this)
                        .cancelorder3AsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), id))
                .setNegativeButton("不取消", null)
                .show());
    }

    /**
     * 更多：分享行程、客服
     */
    private void showWindow(View parent) {
        // Built once on first use and then reused, so the adapter keeps the driver and order ids
        // it was given at that time.
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.group_list, null);
            ((ListView) view.findViewById(R.id.lvGroup)).setAdapter(new GroupAdapter4(this, Arrays.asList("分享行程", "客服"), group_IV, driver_id, id));
            // Fixed size in pixels: 250 wide and 485 high.
            popupWindow = new PopupWindow(view, 250, 485);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable together with setOutsideTouchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng share SDK finish a share started from the menu.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancelOrder3Start(@NonNull cancelorder3Bean call) {
        // The outcome is handled by ended, which wait_Drivers_Activity also uses.
        ended(call.getSucceed(), call.getError_desc());
    }
}
