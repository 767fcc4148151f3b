/*
 * Shows a server-supplied list of records, each drawn as a row with avatar, name, commission,
 * consume state and date, along with a server total. Two spinners set the request parameters.
 * onCreate binds the views, reads four money strings from the launching intent and builds the list
 * and adapter before it wires the spinners. Each spinner selection clears the rows, stores its
 * position in type or consume, and sends both values with the stored uid and sid through a new
 * MyInvitedPresenter. The presenter answers through onMyInvitedStart, which rebuilds the rows or
 * handles an error and may log the user out, or through onAccessTokenError. The money strings are
 * only passed on to reward_Detail_Activity.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Bean.myinvitedlistitem;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.myinvitedBean;
import com.example.dev.zhangzhong.presenter.implement.MyInvitedPresenter;
import com.example.dev.zhangzhong.presenter.view.IMyInvitedView;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.dev.zhangzhong.util.ListViewForScrollView;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MyInvitedActivity extends AutoLayoutActivity implements View.OnClickListener, IMyInvitedView {
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.spinner1)
    Spinner spinner1;
    @Bind(R.id.spinner2)
    Spinner spinner2;
    @Bind(R.id.spinner3)
    Spinner spinner3;
    @Bind(R.id.spinner4)
    Spinner spinner4;
    @Bind(R.id.detail)
    RelativeLayout detail;
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView my_order_lv;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.total_num)
    TextView total_num;
    private MyInvitedPresenter myInvitedPresenter;
    private List<myinvitedlistitem> invitedList;
    private DataAdapter mAdapter;
    /**
     * Position of spinner1's selection, sent as the type parameter. It stays 0 until spinner1
     * reports a selection.
     */
    private int type=0;
    /**
     * Position of spinner2's selection, sent as the consume parameter alongside type.
     */
    private int consume=0;
    /**
     * These four strings are never shown here. They are only forwarded to reward_Detail_Activity,
     * and each is null if the launching intent lacked that extra.
     */
    private String total_money;
    private String withDrawAble_money;
    private String hasWithDraw_money;
    private String wait_withDraw_money;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invited);
        ButterKnife.bind(this);
        // Registers this screen with the app's ActivityManager. onDestroy pops it, so the two
        // calls must stay paired.
        ActivityManager.getScreenManager().pushActivity(this);
        initIntentData();
        // The list and adapter must exist before initSpinner. A spinner reports its first
        // selection once laid out, and that response fills invitedList.
        invitedList=new ArrayList<>();
        mAdapter = new DataAdapter(this,invitedList);
        my_order_lv.setAdapter(mAdapter);
        initSpinner();
        // All three clickable views share onClick, which tells them apart by view id.
        iv_back.setOnClickListener(this);
        detail.setOnClickListener(this);
        layout_empty.setOnClickListener(this);
    }
    public void initIntentData(){
        Intent intent=getIntent();
        total_money=intent.getStringExtra("total_money");
        withDrawAble_money=intent.getStringExtra("withDrawAble_money");
        hasWithDraw_money=intent.getStringExtra("hasWithDraw_money");
        wait_withDraw_money=intent.getStringExtra("wait_withDraw_money");
    }
    public void initSpinner(){
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The list is cleared now and the adapter told, so the list shows no old rows while
                // the response is awaited.
                invitedList.clear();
                mAdapter.notifyDataSetChanged();
                // Both parameters go out on every request. For example, choosing position 2 in
                // spinner1 while consume is 1 sends type "2" and consume "1".
                type=pos;
                // A fresh presenter replaces the field on every selection.
                myInvitedPresenter=new MyInvitedPresenter(MyInvitedActivity.this,MyInvitedActivity.this);
                // uid and sid are read from preferences on each request, so a request sent after
                // the logout path sends the emptied values.
                myInvitedPresenter.myinvitedAsyncTask(PreferenceUtil.getValue("uid",MyInvitedActivity.this),PreferenceUtil.getValue("sid",MyInvitedActivity.this),type+"",consume+"");
            }

            // Nothing happens here, so the last rows and parameters stay as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mirrors spinner1 but records its position in consume and keeps the current type.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                invitedList.clear();
                mAdapter.notifyDataSetChanged();
                consume=pos;
                myInvitedPresenter=new MyInvitedPresenter(MyInvitedActivity.this,MyInvitedActivity.this);
                myInvitedPresenter.myinvitedAsyncTask(PreferenceUtil.getValue("uid",MyInvitedActivity.this),PreferenceUtil.getValue("sid",MyInvitedActivity.this),type+"",consume+"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The empty-state layout doubles as a button that opens introduce_Now_Activity.
            case R.id.layout_empty:
                startActivity(new Intent(MyInvitedActivity.this, introduce_Now_Activity.class));
                break;
            // Forwards the four money strings from the launching intent, then finishes this
            // screen, so going back from the detail screen does not return here.
            case R.id.detail:
                Intent intent=new Intent(MyInvitedActivity.this,reward_Detail_Activity.class);
                intent.putExtra("total_money",total_money);
                intent.putExtra("withDrawAble_money",withDrawAble_money);
                intent.putExtra("hasWithDraw_money",hasWithDraw_money);
                intent.putExtra("wait_withDraw_money",wait_withDraw_money);
                startActivity(intent);
                finish();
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
    /**
     * Shares the activity's invitedList by reference. Changes to that list show up after
     * notifyDataSetChanged.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<myinvitedlistitem> list;

        public DataAdapter(Context context, List<myinvitedlistitem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // Returns zero rows when there is no list.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when the list is rebuilt.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates a row and caches its child views in a ViewHolder on the view's tag. A
            // recycled row reuses those cached views instead of searching for them again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.myinvitedlist, parent, false);
                vh = new ViewHolder();
                vh.avator = (CircleImageView) convertView.findViewById(R.id.circle_ImageView);
                vh.name = (TextView) convertView.findViewById(R.id.name);
                vh.type = (TextView) convertView.findViewById(R.id.type);
                vh.consume = (TextView) convertView.findViewById(R.id.consume);
                vh.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            if (list.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }else {
                // Drawing any row hides the empty-state layout. This is what hides it again after
                // a non-empty response.
                layout_empty.setVisibility(View.GONE);
                // A record without an avatar URL gets the bundled head icon. Otherwise ImageLoader
                // fetches the image into the row.
                if (list.get(position).getAvator()==null){
                    vh.avator.setImageDrawable(getResources().getDrawable(R.mipmap.icon_driver_head));
                }else {
                    mImageLoader.displayImage(list.get(position).getAvator(), vh.avator);
                }
                vh.name.setText(list.get(position).getName());
                // The type field carries the commission price that onMyInvitedStart stores in it.
                vh.type.setText(list.get(position).getType());
                vh.consume.setText(list.get(position).getConsume());
                vh.date.setText(list.get(position).getDate());
            }
            return convertView;
        }

        class ViewHolder {
            CircleImageView avator;
            TextView name;
            TextView type;
            TextView consume;
            TextView date;
        }
    }

    /**
     * Only shows a network-failure toast. The list stays as the spinner handler left it, already
     * cleared.
     */
    @Override
    public void onAccessTokenError(Throwable exception) {
        ToastUtil.getNormalToast(this,"网络请求失败，请检查网络");
    }

    @Override
    public void onMyInvitedStart(@NonNull myinvitedBean call) {
        // A succeed value of 1 marks success. Any other value is treated as a server error.
        if (call.getSucceed()==1){
            // Both spinners answer at start: the latest answer replaces the rows instead of adding
            // to them.
            invitedList.clear();
            for (int i=0;i<call.getRecommend().size();i++){
                myinvitedlistitem tempObj=new myinvitedlistitem();
                tempObj.setAvator(call.getRecommend().get(i).getAvatar());
                // An is_consume of 0 or 1 maps to one of two labels. Any other value leaves the
                // item's consume label at the item's default.
                if (call.getRecommend().get(i).getIs_consume()==0){
                    tempObj.setConsume("未消费");
                }else if (call.getRecommend().get(i).getIs_consume()==1){
                    tempObj.setConsume("已消费");
                }
                tempObj.setDate(call.getRecommend().get(i).getCreated_at());
                tempObj.setName(call.getRecommend().get(i).getReal_name());
                // The row's type text comes from the record's commission price.
                tempObj.setType(call.getRecommend().get(i).getCommission_price());
                invitedList.add(tempObj);
            }
            // Only shows the empty state; it does not hide it. When rows exist, getView hides it
            // as each row is drawn.
            if (invitedList.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Shows the server's total, not invitedList.size().
            total_num.setText(call.getTotal()+"");
        }else {
            // Shows the server's error text. Only the exact authorization-expired message below
            // triggers a logout.
            ToastUtil.getNormalToast(getBaseContext(),call.getError_desc());
            if (call.getError_desc().equals("授权过期")){
                // Clears the login flag, uid, sid and push alias before leaving, so the next
                // screens see a logged-out user.
                PreferenceUtil.setEditB("isLogin",false,getBaseContext());
                PreferenceUtil.setEdit("uid","",getBaseContext());
                PreferenceUtil.setEdit("sid","",getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
        }
    }
    /**
     * CLEAR_TASK together with NEW_TASK starts LoginActivity as the root of a fresh task and
     * removes this screen and every other activity in the old task.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
