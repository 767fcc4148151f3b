/*
 * Backs the list shown after departure on the order details screen, with one row per string in
 * list and a background image from group_IV at the same index, reusing rows through a ViewHolder
 * kept in the view's tag. Row 0 opens a WeChat and SMS share with an invitation link ending in the
 * stored uid. Row 1 opens webActivity with a fixed URL. Row 2 opens complaints_Activity, passing
 * the driver_uid and order_id given to the constructor. Share results come back to umShareListener
 * and are shown as toasts.
 */
package com.example.dev.zhangzhong.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dev.zhangzhong.FreeRideActivity.complaints_Activity;
import com.example.dev.zhangzhong.FreeRideActivity.pay_Feed;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.leftActivity.webActivity;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/*
* 免费出行的：派单详情出发后界面
* */
public class GroupAdapter5 extends BaseAdapter {

    /**
     * The row 0 click casts this to pay_Feed, so the adapter must be built with a pay_Feed
     * activity for sharing to work; it is also used for inflating, toasts and starting activities.
     */
    private Context context;
    /**
     * Row labels; group_IV is indexed with the same positions, so it needs at least list.size()
     * entries.
     */
    private List<String> list;
    //driver_uid司机在台子的id
    private int[] group_IV;
    /**
     * Stored only to be passed as the "uid" and "order_id" extras of complaints_Activity from row
     * 2.
     */
    private String driver_uid, order_id;

    public GroupAdapter5(Context context, List<String> list, int[] group_IV, String driver_uid, String order_id) {
        this.context = context;
        this.list = list;
        this.group_IV = group_IV;
        this.driver_uid = driver_uid;
        this.order_id = order_id;
    }

    @Override
    public int getCount() {
        // Only list decides how many rows exist.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent; the holder set as tag lets a recycled view find its
            // children without another lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.RL = (RelativeLayout) convertView.findViewById(R.id.RL);
            holder.groupItem = (TextView) convertView.findViewById(R.id.groupItem);
            holder.groutItemIV = (ImageView) convertView.findViewById(R.id.groutItemIV);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Click actions are set on every call, so a recycled row acts for the position it shows
        // now; other positions get none.
        switch (position) {
            case 0:
                holder.RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast gives ShareAction its Activity; for a uid of "42" the shared
                        // link ends in "/share-invitation/42".
                        new ShareAction((pay_Feed) context).withText("掌中出行致力于提供交通便捷出行解决方案，让出行不再难。有车可以赚....")
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS)
                                .setCallback(umShareListener).withMedia(new UMImage(context, R.mipmap.icon_80))
                                .withTargetUrl("http://api.rides.example/web/share-invitation/" + PreferenceUtil.getValue("uid", context))
                                .withTitle("Hi！朋友，掌中出行网约车平台上线，送您30元免费打车券！")
                                .open();
                    }
                });
                break;
            case 1:
                holder.RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, webActivity.class);
                        intent.putExtra("url", "http://wpa.b.qq.com/cgi/wpa.php?ln=1&key=YOUR_WPA_KEY");
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                holder.RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The values are read when the row is clicked, so they are the ones given
                        // to the constructor.
                        Intent intent = new Intent(context, complaints_Activity.class);
                        intent.putExtra("uid", driver_uid);
                        intent.putExtra("order_id", order_id);
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                holder.RL.setOnClickListener(null);
                break;
        }
        holder.groupItem.setText(list.get(position));
        // Each position's image is applied as the view's background from its resource id.
        holder.groutItemIV.setBackgroundResource(group_IV[position]);

        return convertView;
    }

    /**
     * Holds one row's container, label and image after the first lookup.
     */
    static class ViewHolder {
        RelativeLayout RL;
        TextView groupItem;
        ImageView groutItemIV;
    }

    /**
     * A field initializer, so the listener exists before any share starts and uses the context
     * field when called back.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // Only a given throwable is logged; its absence still shows the failure toast.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
