/*
 * Shows the user's orders as a checklist, keeps a running count and total of the ticked ones, and
 * sends them on to the invoice form. onCreate binds the views, wires the clicks and gives the
 * adapter the same list object that invoicelist holds; initData then asks InvoiceListPresenter for
 * orders. onInvoiceListStart refills that list in place and updateTotal redraws it. Ticks change
 * through the select-all row, which sets every item, or through a row's checkbox, which sets one,
 * and both paths end in updateTotal. Submit or a row tap starts InvoicesDetailActivity with
 * order_id and price extras, and onRestart reloads the list on return.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.dev.zhangzhong.ActivityManager;
import com.example.dev.zhangzhong.Bean.invoicelistitem;
import com.example.dev.zhangzhong.LoginActivity.LoginActivity;
import com.example.dev.zhangzhong.MyApplication;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.model.api.bean.invoicelistBean;
import com.example.dev.zhangzhong.presenter.implement.InvoiceListPresenter;
import com.example.dev.zhangzhong.presenter.view.IInvoiceListView;
import com.example.dev.zhangzhong.util.Date_Change_Util;
import com.example.dev.zhangzhong.util.PreferenceUtil;
import com.example.dev.zhangzhong.util.ToastUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoicesActivity extends AutoLayoutActivity implements View.OnClickListener, IInvoiceListView {
    /**
     * Shared by reference with mAdapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the current rows.
     */
    private List<invoicelistitem> invoicelist;
    private DataAdapter mAdapter;
    @Bind(R.id.cb_ll)
    CheckBox cb_ll;
    @Bind(R.id.iv_back)
    RelativeLayout iv_back;
    @Bind(R.id.choose_LL)
    LinearLayout choose_LL;
    @Bind(R.id.tv_ll)
    TextView tv_ll;
    @Bind(R.id.num)
    TextView num_tv;
    @Bind(R.id.price)
    TextView price_tv;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.layout_empty)
    RelativeLayout layout_empty;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Replaced by a new instance on each initData call.
     */
    private InvoiceListPresenter invoiceListPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        // Must come after setContentView and before any @Bind field is used, since it looks the
        // views up in the inflated layout.
        ButterKnife.bind(this);
        ActivityManager.getScreenManager().pushActivity(this);
        

        iv_back.setOnClickListener(this);
        choose_LL.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Starts the select-all row unselected; onClick reads choose_LL.isSelected() as the
        // select-all state, so it has to agree with the unticked cb_ll.
        tv_ll.setSelected(false);
        choose_LL.setSelected(false);


        invoicelist = new ArrayList<>();
        mAdapter = new DataAdapter(this, invoicelist);
        listView.setAdapter(mAdapter);

        // Runs last, after the adapter exists, because the reply writes into invoicelist and
        // redraws through mAdapter.
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.submit:
                // The form reads order_id and price: the ticked orders' ids joined by commas and
                // their total.
                String ids = "";
                for (invoicelistitem item : invoicelist) {
                    if (item.isChecked()) {
                        // With orders 7 and 9 ticked, ids goes "" then "7" then "7,9"; the isEmpty
                        // test keeps a leading comma off.
                        ids += (ids.isEmpty() ? "" : ",") + item.getOrder_id();
                    }
                }
                // Nothing ticked: a toast asks the user to pick orders and no screen opens.
                if (ids.isEmpty()) {
                    ToastUtil.getNormalToast(this, "请选择要开发票的订单");
                    return;
                }
                Intent intent = new Intent(this, InvoicesDetailActivity.class);
                intent.putExtra("order_id", ids);
                // The price is taken from the total already on screen, so it is the two-decimal
                // sum from updateTotal rather than a fresh sum.
                intent.putExtra("price", price_tv.getText().toString());
                startActivity(intent);
                break;
            case R.id.choose_LL:
                // choose_LL's own selected flag is the select-all state; the checkbox and label
                // flip with it so all three agree.
                if (!choose_LL.isSelected()) {
                    cb_ll.setChecked(true);
                    tv_ll.setSelected(true);
                    choose_LL.setSelected(true);
                } else {
                    cb_ll.setChecked(false);
                    tv_ll.setSelected(false);
                    choose_LL.setSelected(false);
                }
                // Every row takes the new state, so select-all overrides any single ticks made
                // before it.
                for (invoicelistitem item : invoicelist) {
                    item.setChecked(choose_LL.isSelected());
                }
                updateTotal();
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

    // 选中的订单数和总金额
    private void updateTotal() {
        // Walks the whole list on each call instead of adjusting by the one change, so count and
        // total cannot drift. For example, ticked rows priced 12.5 and 30 give num 2 and price
        // 42.50, and no ticks give 0 and 0.00.
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (invoicelistitem item : invoicelist) {
            if (item.isChecked()) {
                count++;
                // Summed as BigDecimal and rounded only once, below, half up to two decimals.
                total = total.add(new BigDecimal(item.getPrice()));
            }
        }
        num_tv.setText(count + "");
        price_tv.setText(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Redraws the rows so their checkboxes show the item flags, since every caller changes
        // flags before calling this.
        mAdapter.notifyDataSetChanged();
    }

    // Back from the form: invoiced orders leave the list.
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    //请求数据
    public void initData() {

        // A fresh presenter per request, with this activity as both the context and the
        // IInvoiceListView whose callbacks below take the reply.
        invoiceListPresenter = new InvoiceListPresenter(this, this);
        // uid and sid are read from PreferenceUtil on every call; an expired-authorization reply
        // blanks both below.
        invoiceListPresenter.invoicelistAsyncTask(PreferenceUtil.getValue("uid", this), PreferenceUtil.getValue("sid", this), "11");
    }

    @Override
    public void onAccessTokenError(Throwable throwable) {
        // Only a toast; the list keeps whatever rows it already had.
        ToastUtil.getNormalToast(this, "网络请求失败，请检查网络");
    }

    @Override
    public void onInvoiceListStart(@NonNull invoicelistBean call) {
        // succeed 1 rebuilds the rows; any other value is an error reply that carries error_desc.
        if (call.getSucceed() == 1) {
            invoicelist.clear();
            for (int i = 0; i < call.getOrders().size(); i++) {
                invoicelistitem tempObj = new invoicelistitem();
                // Each order becomes one row. appointment_time goes through Long.valueOf and
                // Date_Change_Util for display, start and end are the building of location and
                // destination, and the id becomes a string so it can be joined into the comma
                // list.
                tempObj.setDate(Date_Change_Util.getDateToString(Long.valueOf(call.getOrders().get(i).getAppointment_time())));
                tempObj.setAddress_start(call.getOrders().get(i).getLocation().getBuilding());
                tempObj.setAddress_end(call.getOrders().get(i).getDestination().getBuilding());
                tempObj.setPrice(call.getOrders().get(i).getPrice());
                tempObj.setOrder_id(call.getOrders().get(i).getId() + "");
                // The list was cleared first, so a second successful response replaces the rows.
                invoicelist.add(tempObj);
            }
            // An empty reply shows layout_empty and hides the list.
            if (invoicelist.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // Recomputes count and total from the fresh rows and redraws the adapter.
            updateTotal();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            // The error text 授权过期 (authorization expired) logs the user out: isLogin goes false,
            // uid and sid are blanked, the JPush alias is cleared, and then the login screen
            // opens.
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
        // Adding two distinct flag bits equals OR-ing them; CLEAR_TASK together with NEW_TASK
        // empties the current task so the login screen starts on its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //自定义适配器
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<invoicelistitem> list;

        public DataAdapter(Context context, List<invoicelistitem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row is inflated and its views are looked up once, then kept in a ViewHolder in
            // the tag; recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_data2, parent, false);
                vh = new ViewHolder();

                vh.LL = (LinearLayout) convertView.findViewById(R.id.LL);//布局
                vh.checkboxOperateData = (CheckBox) convertView.findViewById(R.id.checkbox_operate_data);//多选框
                vh.sharing_Ride_Activity_Date = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Date);//时间
                vh.sharing_Ride_Activity_Address_Start = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_Start);//起点
                vh.price = (TextView) convertView.findViewById(R.id.price);//金额
                vh.sharing_Ride_Activity_Address_End = (TextView) convertView.findViewById(R.id.sharing_Ride_Activity_Address_End);//终点
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // These visibility toggles run for every row drawn, so drawing any row makes the list
            // visible and hides layout_empty.
            if (list.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                layout_empty.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                vh.sharing_Ride_Activity_Date.setText(list.get(position).getDate());
                vh.sharing_Ride_Activity_Address_Start.setText((list.get(position).getAddress_start()));
                vh.price.setText("￥" + list.get(position).getPrice() + "元");
                vh.sharing_Ride_Activity_Address_End.setText((list.get(position).getAddress_end()));
                // The checkbox is set from the item on each bind, since a recycled view still
                // shows the tick of the row it last held.
                vh.checkboxOperateData.setChecked(list.get(position).isChecked());
                // Listeners are reattached on every bind so they capture this call's position, not
                // the position of the row the view last showed.
                vh.checkboxOperateData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // By the time onClick runs the CheckBox has already toggled, so isChecked
                        // is the new state copied into the item; updateTotal then recounts.
                        list.get(position).setChecked(((CheckBox) view).isChecked());
                        updateTotal();
                    }
                });

                vh.LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                       // A row tap sends only this order's id and price, whatever is ticked.
                       Intent intent=new Intent(InvoicesActivity.this,InvoicesDetailActivity.class);
                        intent.putExtra("order_id",list.get(position).getOrder_id());
                        intent.putExtra("price",list.get(position).getPrice());
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            public CheckBox checkboxOperateData;
            public TextView sharing_Ride_Activity_Date;
            public TextView sharing_Ride_Activity_Address_Start;
            public TextView sharing_Ride_Activity_Address_End;
            public TextView price;
            public LinearLayout LL;
        }
    }
}
