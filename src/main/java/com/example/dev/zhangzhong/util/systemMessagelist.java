/*
 * Activity that pages through system messages, 8 per page, using GetSystmeMessagePresenter, which
 * answers through onGetSystemMessageStart or onAccessTokenError. Before each request, code records
 * the kind: 1 for pull refresh, 2 for load more, 3 for the onCreate or onStart load. The callbacks
 * use code to decide whether to replace or append the shared list, and which MDlayout indicator to
 * stop. page_Number follows the last page asked for. DataAdapter draws that list and opens
 * messagedetail when a row is tapped.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.messagedetail;
import com.example.dev.zhangzhong.model.api.bean.getsystemmessageBean;
import com.example.dev.zhangzhong.model.api.bean.messagelistviewItem;
import com.example.dev.zhangzhong.presenter.implement.GetSystmeMessagePresenter;
import com.example.dev.zhangzhong.presenter.view.IGetSystemMessageView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class systemMessagelist extends AutoLayoutActivity implements View.OnClickListener,IGetSystemMessageView {


    @Bind(R.id.iv_back)//回退按钮
    ImageView iv_back;
    /**
     * The list sits inside MDlayout, which raises the refresh and load-more callbacks below.
     */
    @Bind(R.id.kaka_Long_Ride_LV)
    ListViewForScrollView mRefreshListView;
    @Bind(R.id.MDlayout)
    MaterialRefreshLayout MDlayout;
    @Bind(R.id.layout_empty)//无数据时的图层
            RelativeLayout layout_empty;


    private DataAdapter mAdapter;
    /**
     * The same list object is handed to DataAdapter; the callbacks change it in place and then
     * call notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<messagelistviewItem> messagelistview;
    /**
     * Load more raises this before its request and a failed load more lowers it again; successful
     * code 1 and 3 responses set it back to 1.
     */
    private int page_Number=1;
    /**
     * Rebuilt for every request; only the latest presenter is kept here.
     */
    private GetSystmeMessagePresenter getSystmeMessagePresenter;
    /**
     * One shared field, so each response is handled according to whichever request last set it.
     */
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messagelist);
        // Must run before the listeners are set; the bound fields are null until then.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(this);
        messagelistview=new ArrayList<>();
        mAdapter = new DataAdapter(systemMessagelist.this,messagelistview);
        mRefreshListView.setAdapter(mAdapter);
        MDlayout.setLoadMore(true);
        MDlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh always asks for page "1" with size "8"; page_Number is reset only when a
                // successful response arrives.
                code=1;
                getSystmeMessagePresenter= new GetSystmeMessagePresenter(systemMessagelist.this, systemMessagelist.this);
                getSystmeMessagePresenter.getmessageAsyncTask(PreferenceUtil.getValue("uid", getBaseContext()), PreferenceUtil.getValue("sid", getBaseContext()),"1","8");

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                code=2;
                // Raised before the request. Example: after the first load, page_Number 1 becomes
                // 2 and page "2" is requested.
                page_Number++;
                getSystmeMessagePresenter= new GetSystmeMessagePresenter(systemMessagelist.this, systemMessagelist.this);
                getSystmeMessagePresenter.getmessageAsyncTask(PreferenceUtil.getValue("uid", getBaseContext()), PreferenceUtil.getValue("sid", getBaseContext()),page_Number+"","8");
            }
        });
       initData();
    }

    private void initData() {
        code=3;
        getSystmeMessagePresenter= new GetSystmeMessagePresenter(this, this);
        // uid and sid are read from preferences on every request and sent as strings with page "1"
        // and size "8".
        getSystmeMessagePresenter.getmessageAsyncTask(PreferenceUtil.getValue("uid", getBaseContext()), PreferenceUtil.getValue("sid", getBaseContext()),"1","8");
    }

    @Override
    public void onClick(View v){
        // iv_back is the only view given this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onAccessTokenError(Throwable ex){
        // Both indicators are stopped; a failed load more asks for the same page next time.
        ToastUtil.getNormalToast(getBaseContext(),"网络请求失败，请检查网络");
        if (code == 2) {
            page_Number--;
        }
        MDlayout.finishRefresh();
        MDlayout.finishRefreshLoadMore();
    }

    @Override
    public void onGetSystemMessageStart(@NonNull getsystemmessageBean call) {
        // Only getSucceed() == 1 counts as success; any other value shows error_desc.
        if(call.getSucceed()==1) {
            if (code == 1) {
                messagelistview.clear();
               // Reset so that the next load more asks for page 2.
               page_Number=1;
                // Each server message becomes a messagelistviewItem. created_at is formatted by
                // Date_Change_Util, and id, type and user_id are turned into strings with +"".
                for (int i = 0; i < call.getMessages().size(); i++) {
                    messagelistviewItem tempObj = new messagelistviewItem();
                    tempObj.setCreated_at(Date_Change_Util.getDateToString(call.getMessages().get(i).getCreated_at()));
                    tempObj.setIs_readed(call.getMessages().get(i).getIs_readed());
                    tempObj.setContent(call.getMessages().get(i).getContent());
                    tempObj.setId(call.getMessages().get(i).getId()+"");
                    tempObj.setType(call.getMessages().get(i).getType()+"");
                    tempObj.setUrl(call.getMessages().get(i).getUrl());
                    tempObj.setUser_id(call.getMessages().get(i).getUser_id()+"");
                    messagelistview.add(tempObj);
                }
                // The empty layer is only ever set to VISIBLE here; getView sets it to GONE when
                // it draws a row.
                if (messagelistview.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefresh();
            } else if (code == 2) {

                // New items go after the existing rows as given, with no check against earlier
                // pages.
                for (int i = 0; i < call.getMessages().size(); i++) {
                    messagelistviewItem tempObj = new messagelistviewItem();
                    tempObj.setCreated_at(Date_Change_Util.getDateToString(call.getMessages().get(i).getCreated_at()));
                    tempObj.setIs_readed(call.getMessages().get(i).getIs_readed());
                    tempObj.setContent(call.getMessages().get(i).getContent());
                    tempObj.setId(call.getMessages().get(i).getId()+"");
                    tempObj.setType(call.getMessages().get(i).getType()+"");
                    tempObj.setUrl(call.getMessages().get(i).getUrl());
                    tempObj.setUser_id(call.getMessages().get(i).getUser_id()+"");
                    messagelistview.add(tempObj);
                }
                // After an append this is true only if the earlier pages were empty too.
                if (messagelistview.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                MDlayout.finishRefreshLoadMore();
            }
            else if(code==3){
                // Initial load or reload replaces the list and restarts paging from page 1.
                messagelistview.clear();
                page_Number=1;

                for (int i = 0; i < call.getMessages().size(); i++) {
                    messagelistviewItem tempObj = new messagelistviewItem();
                    tempObj.setCreated_at(Date_Change_Util.getDateToString(call.getMessages().get(i).getCreated_at()));
                    tempObj.setIs_readed(call.getMessages().get(i).getIs_readed());
                    tempObj.setContent(call.getMessages().get(i).getContent());
                    tempObj.setId(call.getMessages().get(i).getId()+"");
                    tempObj.setType(call.getMessages().get(i).getType()+"");
                    tempObj.setUrl(call.getMessages().get(i).getUrl());
                    tempObj.setUser_id(call.getMessages().get(i).getUser_id()+"");
                    messagelistview.add(tempObj);
                }
                if (messagelistview.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                // Code 3 stops no indicator, unlike codes 1 and 2.
                mAdapter.notifyDataSetChanged();
            }
        }
        else{
            // Both indicators are stopped. A failed load more rolls the page back: page_Number 2
            // becomes 1, so the next attempt asks for page 2 again.
            ToastUtil.getNormalToast(getBaseContext(), call.getError_desc());
            if (code == 2) {
                page_Number--;
            }
            MDlayout.finishRefresh();
            MDlayout.finishRefreshLoadMore();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate. When the stored "read" flag is "1", the list
        // reloads, "read" is set back to "0" and "read2" is set to "1".
        if(PreferenceUtil.getValue("read",this)!=null) {
            if (PreferenceUtil.getValue("read", this).equals("1")) {
                initData();
                PreferenceUtil.setEdit("read","0",getBaseContext());
                PreferenceUtil.setEdit("read2","1",getBaseContext());
            }
            else if(PreferenceUtil.getValue("read",this).equals("0")){

            }
        }
    }

    /**
     * Adapter over the activity's own list; an item's id is its position.
     */
    private class DataAdapter extends BaseAdapter {
        private Context context;
        private List<messagelistviewItem> list;

        public DataAdapter(Context context,List<messagelistviewItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls to findViewById() on each row.
            ViewHolder vh;
            // When convertView is not null, we can reuse it directly, there is no need to reinflate it.
            // We only inflate a new View when the view supplied by ListView is null.
            if (convertView == null) {
                // Passing parent with attachToRoot false sizes the row from its layout params and
                // leaves attaching to the ListView.
                convertView = LayoutInflater.from(context).inflate(R.layout.messagelistviewitem, parent, false);
                // Creates a ViewHolder and store references to the children views we want to bind data to.
                vh = new ViewHolder();
                vh.item_LL = (LinearLayout) convertView.findViewById(R.id.item_LL);
                vh.title = (TextView) convertView.findViewById(R.id.title);
                vh.date = (TextView) convertView.findViewById(R.id.date);
                vh.status = (ImageView) convertView.findViewById(R.id.status);

                // The holder is stored on the row so a recycled convertView can reuse it.
                convertView.setTag(vh);
            } else {
                // Get the ViewHolder back to get fast access to the TextView and the ImageView.
                vh = (ViewHolder) convertView.getTag();
            }

            // Bind the data efficiently with the holder.

            if(list.size()==0){
                layout_empty.setVisibility(View.VISIBLE);
            }
            else {
                // Drawing any row hides the empty layer, so a later load with rows clears a
                // previous empty state.
                layout_empty.setVisibility(View.GONE);
                // is_readed 0 leaves the status icon unselected; any other value selects it, and
                // the drawable's state list sets the look.
                if (list.get(position).getIs_readed() == 0) {
                    vh.status.setSelected(false);
                } else {
                    vh.status.setSelected(true);
                }
                vh.title.setText(list.get(position).getContent());
                vh.date.setText(list.get(position).getCreated_at());
                // A new listener is set on every bind, replacing the recycled row's old one, so a
                // tap uses this row's position.
                vh.item_LL.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      Intent intent= new Intent(systemMessagelist.this,messagedetail.class);
                                                      // Extras passed to messagedetail: id as a string,
                                                      // content, and isreaded as an int.
                                                      intent.putExtra("id",list.get(position).getId());
                                                      intent.putExtra("content",list.get(position).getContent());
                                                      intent.putExtra("isreaded",list.get(position).getIs_readed());
                                                      startActivity(intent);
                                                  }
                                              }
                );
            }

            return convertView;
        }

        /**
         * Child views of one row, found once when the row is inflated.
         */
        class ViewHolder {

            LinearLayout item_LL;
            ImageView status;
            TextView title;
            TextView date;
        }


    }

}
