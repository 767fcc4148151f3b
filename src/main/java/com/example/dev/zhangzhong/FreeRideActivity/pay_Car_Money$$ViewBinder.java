/*
 * Connects the views of the deposit payment screen to the fields of pay_Car_Money, and later
 * releases them. bind looks up ten view ids in the given source and stores each view, cast to its
 * field's type, on the target. unbind sets the same ten fields back to null. bind has to run
 * before the activity touches any of these fields.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

public class pay_Car_Money$$ViewBinder<T extends pay_Car_Money> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is not in the
   * source layout, so a missing view stops binding right there and does not leave a null field
   * behind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    // castView converts the found View to the declared type of the target field, so a layout whose
    // view type differs from the field type fails here and reports the same field name.
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
    target.sharing_Ride_Activity_Date = finder.castView(view, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
    target.sharing_Ride_Activity_Number = finder.castView(view, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
    target.sharing_Ride_Activity_Address_Start = finder.castView(view, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
    view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
    target.sharing_Ride_Activity_Address_End = finder.castView(view, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
    view = finder.findRequiredView(source, R.id.all_Price, "field 'all_Price'");
    target.all_Price = finder.castView(view, R.id.all_Price, "field 'all_Price'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds these views. A field
   * added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.radio_group = null;
    target.close = null;
    target.submit = null;
    target.money = null;
    target.iv_back = null;
    target.sharing_Ride_Activity_Date = null;
    target.sharing_Ride_Activity_Number = null;
    target.sharing_Ride_Activity_Address_Start = null;
    target.sharing_Ride_Activity_Address_End = null;
    target.all_Price = null;
  }
}
