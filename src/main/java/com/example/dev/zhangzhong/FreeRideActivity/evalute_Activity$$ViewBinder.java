/*
 * Wires the views of the ride evaluation screen into the target activity's fields and releases
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and assigns it; unbind nulls the same eleven fields so the activity no
 * longer holds those views. bind must run after the layout is set, because every lookup is
 * required and a missing or mistyped view stops binding with an error.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;
import com.example.dev.zhangzhong.util.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;

///免费乘车的评论界面
public class evalute_Activity$$ViewBinder<T extends evalute_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how the lookup is done in source; the quoted field name is passed only so an
     * error message can say which field could not be bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each found view is held here only until
        // it is cast into its field.
        View view;
        //提交评论的按钮
        view = finder.findRequiredView(source, R.id.zuche_weipingjia_commit, "field 'submit'");
        target.submit = finder.castView(view, R.id.zuche_weipingjia_commit, "field 'submit'");
        //司机的头像
        view = finder.findRequiredView(source, R.id.circle_ImageView, "field 'circle_ImageView'");
        target.circle_ImageView = finder.castView(view, R.id.circle_ImageView, "field 'circle_ImageView'");
        //司机的姓名
        view = finder.findRequiredView(source, R.id.detailname, "field 'detailname'");
        target.detailname = finder.castView(view, R.id.detailname, "field 'detailname'");
        //汽车车牌
        view = finder.findRequiredView(source, R.id.car_Number, "field 'car_Number'");
        target.car_Number = finder.castView(view, R.id.car_Number, "field 'car_Number'");
        //司机级别
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num2'");
        // The layout id order_num feeds a field named order_num2, so the description string uses
        // the field name rather than the id.
        target.order_num2 = finder.castView(view, R.id.order_num, "field 'order_num2'");
        //评价输入框
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        target.edit = finder.castView(view, R.id.edit, "field 'edit'");
        //评价的评星框
        view = finder.findRequiredView(source, R.id.route_finish_details_myratingbar, "field 'route_finish_details_myratingbar'");
        target.route_finish_details_myratingbar = finder.castView(view, R.id.route_finish_details_myratingbar, "field 'route_finish_details_myratingbar'");
        //只读评星框
        view = finder.findRequiredView(source, R.id.route_finish_details_myratingbar2, "field 'route_finish_details_myratingbar2'");
        target.route_finish_details_myratingbar2 = finder.castView(view, R.id.route_finish_details_myratingbar2, "field 'route_finish_details_myratingbar2'");
        //返回按钮
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        //订单价格
        view = finder.findRequiredView(source, R.id.pay_price, "field 'pay_price'");
        target.pay_price = finder.castView(view, R.id.pay_price, "field 'pay_price'");
        //评论内容
        view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
        target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    }

    /**
     * Clears exactly the fields bind sets; when a binding is added to or removed from bind, the
     * matching line here has to change with it.
     */
    @Override public void unbind(T target) {
        target.submit = null;
        target.circle_ImageView = null;
        target.detailname = null;
        target.car_Number = null;
        target.order_num2 = null;
        target.edit = null;
        target.route_finish_details_myratingbar = null;
        target.route_finish_details_myratingbar2 = null;
        target.iv_back = null;
        target.pay_price=null;
        target.edit_content=null;
    }
}
