/*
 * Copies sixteen views from a root object into fields of a drivers_Detail_Activity. bind looks
 * each view up by resource id through the ButterKnife Finder and casts it to the field's type, and
 * unbind sets the same sixteen fields back to null. bind must run before the fields are read, and
 * unbind drops the target's references to those views. A field added to one method needs a
 * matching line in the other.
 */
package com.example.dev.zhangzhong.FreeRideActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.dev.zhangzhong.R;

/**
 * The bound on T lets one binder serve drivers_Detail_Activity or any subclass, because it only
 * touches fields reachable through that type.
 */
public class drivers_Detail_Activity$$ViewBinder<T extends drivers_Detail_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each value is used by the castView call right
        // after it.
        View view;
        // If the id is absent from source, findRequiredView throws an exception naming the quoted
        // field, so a layout missing any of these ids stops binding at the first one and leaves
        // the later fields unset. castView also reports that field if the view's class does not
        // match the field's type.
        view = finder.findRequiredView(source, R.id.countdownProgress, "field 'countdownProgress'");
        target.countdownProgress = finder.castView(view, R.id.countdownProgress, "field 'countdownProgress'");
        view = finder.findRequiredView(source, R.id.bottom_TV, "field 'bottom_TV'");
        target.bottom_TV = finder.castView(view, R.id.bottom_TV, "field 'bottom_TV'");
        // The id and field name differ here (circle_ImageView into circleimageview). The
        // description string follows the field, so renaming either side means editing the id
        // argument, the field and the string separately.
        view = finder.findRequiredView(source, R.id.circle_ImageView, "field 'circleimageview'");
        target.circleimageview = finder.castView(view, R.id.circle_ImageView, "field 'circleimageview'");
        view = finder.findRequiredView(source, R.id.detailname, "field 'detailname'");
        target.detailname = finder.castView(view, R.id.detailname, "field 'detailname'");
        view = finder.findRequiredView(source, R.id.car_Number, "field 'car_Number'");
        target.car_Number = finder.castView(view, R.id.car_Number, "field 'car_Number'");
        view = finder.findRequiredView(source, R.id.car_Type, "field 'car_Type'");
        target.car_Type = finder.castView(view, R.id.car_Type, "field 'car_Type'");
        // The gender id fills the sex field, so a search by either name alone misses this pair.
        view = finder.findRequiredView(source, R.id.gender, "field 'sex'");
        target.sex = finder.castView(view, R.id.gender, "field 'sex'");
        view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
        target.sharing_Ride_Activity_Date = finder.castView(view, R.id.sharing_Ride_Activity_Date, "field 'sharing_Ride_Activity_Date'");
        view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
        target.sharing_Ride_Activity_Address_Start = finder.castView(view, R.id.sharing_Ride_Activity_Address_Start, "field 'sharing_Ride_Activity_Address_Start'");
        view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
        target.sharing_Ride_Activity_Address_End = finder.castView(view, R.id.sharing_Ride_Activity_Address_End, "field 'sharing_Ride_Activity_Address_End'");
        view = finder.findRequiredView(source, R.id.send_phone, "field 'send_phone'");
        target.send_phone = finder.castView(view, R.id.send_phone, "field 'send_phone'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'");
        target.more_tv = finder.castView(view, R.id.more_tv, "field 'more_tv'");
        view = finder.findRequiredView(source, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
        target.sharing_Ride_Activity_Number = finder.castView(view, R.id.sharing_Ride_Activity_Number, "field 'sharing_Ride_Activity_Number'");
        // The decade id fills decadetv, another case where id and field name differ.
        view = finder.findRequiredView(source, R.id.decade, "field 'decadetv'");
        target.decadetv = finder.castView(view, R.id.decade, "field 'decadetv'");
        view = finder.findRequiredView(source, R.id.but, "field 'but'");
        target.but = finder.castView(view, R.id.but, "field 'but'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they are bound. A field left out here would keep
        // its view reachable after unbind.
        target.countdownProgress = null;
        target.bottom_TV = null;
        target.circleimageview = null;
        target.detailname = null;
        target.car_Number = null;
        target.car_Type = null;
        target.sex = null;
        target.sharing_Ride_Activity_Date = null;
        target.sharing_Ride_Activity_Address_Start = null;
        target.sharing_Ride_Activity_Address_End = null;
        target.send_phone = null;
        target.more = null;
        target.more_tv = null;
        target.sharing_Ride_Activity_Number = null;
        target.decadetv = null;
        target.but = null;
    }
}
