/*
 * Shows the signed-in user's coupons in a list and lets the user leave with the back control.
 * onCreate binds the views, registers the screen with ActivityManager and calls initList. initList
 * creates an empty list that the adapter shares, then asks CoupleListPresenter to fetch coupons
 * with the uid and sid kept in preferences. The presenter gets this activity as its
 * ICoupleListView, and results come back through onCoupleListStart or onAccessTokenError.
 * onCoupleListStart refills the shared list and tells the adapter to redraw, or handles an expired
 * login by clearing the stored session and sending the user to the login screen.
 */
package com.example.dev.zhangzhong.leftActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Bean.CoupleListItemBean;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.couplelistBean;
import com.example.dev.zhangzhong.presenter.implement.CoupleListPresenter;
import com.example.dev.zhangzhong.presenter.view.ICoupleListView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class couplelistActivity extends AutoLayoutActivity implements View.OnClickListener, ICoupleListView {


    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;

    private DataAdapter mAdapter;
    private CoupleListPresenter coupleListPresenter;

    /**
     * The same list object is handed to mAdapter, so onCoupleListStart changes it in place; giving
     * this field a new list would leave the adapter drawing the old one.
     */
    private List coupleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couplelist);
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);

        iv_back.setOnClickListener(this);
        initList();
    }

    public void initList() {

        coupleList = new ArrayList();
        // The adapter is attached before the request goes out, so a response that arrives later
        // finds a list and adapter it can fill.
        mAdapter = new DataAdapter(this, coupleList);
        lv.setAdapter(mAdapter);

        coupleListPresenter = new CoupleListPresenter(this, this);
        // The session values are read at request time, so a login that changed them before this
        // screen opened is picked up here.
        coupleListPresenter.couplelistAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getScreenManager().popActivity(this);

    }

    @Override
    public void onAccessTokenError(Throwable e) {
        // On a network failure only a toast is shown, and whatever the list held before stays on
        // screen.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onCoupleListStart(@NonNull couplelistBean call) {
        // A succeed value of 1 falls through to the refill below; any other value shows the
        // server's error text and returns without touching the list.
        if (call.getSucceed() == 1) {

        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // Only this exact error text, meaning the authorization has expired, logs the user
            // out: the login flag and uid and sid are cleared, the push alias is reset, and
            // backToHome opens the login screen.
            if (call.getError_desc().equals("授权过期")) {
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("sid", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                backToHome();
            }
            return;
        }


        // The list is cleared first, so a second response replaces the rows instead of appending
        // duplicates.
        coupleList.clear();

        for (int i = 0; i < call.getMy_coupons().size(); i++) {
            CoupleListItemBean tempObj = new CoupleListItemBean();

            tempObj.setState(call.getMy_coupons().get(i).getState());
            tempObj.setName(call.getMy_coupons().get(i).getName());
            // The value becomes a string here because getView compares it to "15", "10" and "5";
            // for example a numeric value 10 becomes "10" and gets the 100-yuan tip.
            tempObj.setValue("" + call.getMy_coupons().get(i).getValue());
            // The end time is turned into a display date by Date_Change_Util; getView then shows
            // it after the "valid until" label.
            tempObj.setDate(Date_Change_Util.getDateToString(call.getMy_coupons().get(i).getEnd_time()));
            coupleList.add(tempObj);


        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Draws one coupon per row from the list it shares with the activity, reusing row views
     * through a ViewHolder kept in each view's tag.
     */
    private class DataAdapter extends BaseAdapter {

        private Context context;
        private List<CoupleListItemBean> list;

        public DataAdapter(Context context, List<CoupleListItemBean> list) {
            super();
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, since the coupons carry no id of their own
            // here.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row is inflated and its child views looked up once; recycled rows get their
            // holder back from the tag and skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.couplelistitem, parent, false);
                vh = new ViewHolder();

                vh.rl = (RelativeLayout) convertView.findViewById(R.id.RL);
                vh.type = (TextView) convertView.findViewById(R.id.type);
                vh.end = (TextView) convertView.findViewById(R.id.end);
                vh.price = (TextView) convertView.findViewById(R.id.price);
                vh.tip = (TextView) convertView.findViewById(R.id.tip);


                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // State 1 gets the colored background and white text. Any other state gets the gray
            // background and gray text on type, end and price.
            if (list.get(position).getState() == 1) {
                vh.rl.setBackgroundResource(R.mipmap.coupon_bg_color);
                vh.type.setTextColor(getResources().getColor(R.color.white));
                vh.end.setTextColor(getResources().getColor(R.color.white));
                vh.price.setTextColor(getResources().getColor(R.color.white));
            } else {

                vh.rl.setBackgroundResource(R.mipmap.coupon_bg_gray);
                vh.type.setTextColor(getResources().getColor(R.color.gray_text));
                vh.end.setTextColor(getResources().getColor(R.color.gray_text));
                vh.price.setTextColor(getResources().getColor(R.color.gray_text));

            }

            // Every row gets the same fixed title, whatever the coupon's name.
            vh.type.setText("首次注册免费打车券");
            vh.end.setText("有效期至" + list.get(position).getDate());

            // The value picks the tip: "15" shows the tip for fares of at least 200 yuan, "10" the
            // tip for at least 100 yuan, and "5" hides the tip.
            if (list.get(position).getValue().equals("15")) {
                vh.tip.setVisibility(View.VISIBLE);
                vh.tip.setText("限车费满200元时使用");
            }else if (list.get(position).getValue().equals("10")){
                vh.tip.setVisibility(View.VISIBLE);
                vh.tip.setText("限车费满100元时使用");
            }
            else if (list.get(position).getValue().equals("5")){
                vh.tip.setVisibility(View.GONE);
            }

            vh.price.setText(list.get(position).getValue());
            return convertView;
        }

        class ViewHolder {
            RelativeLayout rl;
            TextView type;
            TextView end;
            TextView price;
            TextView tip;
        }
    }

    /**
     * Opens the login screen in a task of its own and clears the current task, so Back from login
     * cannot return to screens that need the session just erased.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, LoginActivity.class);
        // 注意本行的FLAG设置
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
}
