/*
 * Declares the client's HTTP endpoints as Retrofit methods, each returning a Call whose response
 * body the configured converter parses into the named bean type. Every method is a POST to a path
 * relative to the Retrofit base URL. All methods send form-url-encoded @Field values except
 * updatehead, which sends multipart parts and a file. Most account-bound calls carry a "uid" and
 * "sid" pair. login, register, registercode, resetpassword, getprice, searchroute, getdetaillist
 * and the order-only lookups send neither. The interface holds no state and imposes no call order
 * of its own.
 */
package com.example.dev.zhangzhong.model.api.api;

import com.example.dev.zhangzhong.model.api.bean.addusedrouteBean;
import com.example.dev.zhangzhong.model.api.bean.cancelneedpayBean;
import com.example.dev.zhangzhong.model.api.bean.cancelorder3Bean;
import com.example.dev.zhangzhong.model.api.bean.cancelrouteBean;
import com.example.dev.zhangzhong.model.api.bean.changephoneBean;
import com.example.dev.zhangzhong.model.api.bean.changepswBean;
import com.example.dev.zhangzhong.model.api.bean.citycarBean;
import com.example.dev.zhangzhong.model.api.bean.complaintsBean;
import com.example.dev.zhangzhong.model.api.bean.confirmgoBean;
import com.example.dev.zhangzhong.model.api.bean.couplelistBean;
import com.example.dev.zhangzhong.model.api.bean.deleterouteBean;
import com.example.dev.zhangzhong.model.api.bean.depositBean;
import com.example.dev.zhangzhong.model.api.bean.editinforBean;
import com.example.dev.zhangzhong.model.api.bean.evaluteBean;
import com.example.dev.zhangzhong.model.api.bean.faceshareBean;
import com.example.dev.zhangzhong.model.api.bean.getbasicmoneyBean;
import com.example.dev.zhangzhong.model.api.bean.getcoupleBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailBean;
import com.example.dev.zhangzhong.model.api.bean.getdriversdetailandorderBean;
import com.example.dev.zhangzhong.model.api.bean.getevaluteBean;
import com.example.dev.zhangzhong.model.api.bean.getmyingorderBean;
import com.example.dev.zhangzhong.model.api.bean.getmyorderlistBean;
import com.example.dev.zhangzhong.model.api.bean.getmyroutelistBean;
import com.example.dev.zhangzhong.model.api.bean.getnowrouteidBean;
import com.example.dev.zhangzhong.model.api.bean.getpriceBean;
import com.example.dev.zhangzhong.model.api.bean.getsystemmessageBean;
import com.example.dev.zhangzhong.model.api.bean.gettourpriceBean;
import com.example.dev.zhangzhong.model.api.bean.getunreadmessagecountBean;
import com.example.dev.zhangzhong.model.api.bean.getusedaddressBean;
import com.example.dev.zhangzhong.model.api.bean.getusedrouteBean;
import com.example.dev.zhangzhong.model.api.bean.giveuporderBean;
import com.example.dev.zhangzhong.model.api.bean.invoicelistBean;
import com.example.dev.zhangzhong.model.api.bean.loginBean;
import com.example.dev.zhangzhong.model.api.bean.myinvitedBean;
import com.example.dev.zhangzhong.model.api.bean.noanswerBean;
import com.example.dev.zhangzhong.model.api.bean.paydepositBean;
import com.example.dev.zhangzhong.model.api.bean.publishShunfengcheBean;
import com.example.dev.zhangzhong.model.api.bean.queryrestmoneyBean;
import com.example.dev.zhangzhong.model.api.bean.readmessageBean;
import com.example.dev.zhangzhong.model.api.bean.registerBean;
import com.example.dev.zhangzhong.model.api.bean.registerCodeBean;
import com.example.dev.zhangzhong.model.api.bean.replyBean;
import com.example.dev.zhangzhong.model.api.bean.requestRideBean;
import com.example.dev.zhangzhong.model.api.bean.resetPasswordBean;
import com.example.dev.zhangzhong.model.api.bean.restmoneydetaillistBean;
import com.example.dev.zhangzhong.model.api.bean.rewarddetailBean;
import com.example.dev.zhangzhong.model.api.bean.routedetaillistBean;
import com.example.dev.zhangzhong.model.api.bean.searchrouteBean;
import com.example.dev.zhangzhong.model.api.bean.sendMessageBean;
import com.example.dev.zhangzhong.model.api.bean.setusedaddressBean;
import com.example.dev.zhangzhong.model.api.bean.signOutBean;
import com.example.dev.zhangzhong.model.api.bean.strokepayBean;
import com.example.dev.zhangzhong.model.api.bean.submitinvoiceBean;
import com.example.dev.zhangzhong.model.api.bean.withdrawdetailBean;
import com.example.dev.zhangzhong.model.api.bean.withdrawtocardBean;
import com.example.dev.zhangzhong.model.api.bean.yanzhengpswBean;
import com.example.dev.zhangzhong.model.api.bean.yanzhengverifycodeBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /* 获取好友 */
    @FormUrlEncoded
    @POST("share/team-member")
    Call<myinvitedBean> getmyinvited(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("is_grade") String isGrade,
            @Field("is_consumption") String isConsumption
    );

    /* 按uid发送验证码 */
    @FormUrlEncoded
    @POST("user/sendverifycodebyuid")
    Call<sendMessageBean> sendmessage(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("verify_type") String verifyType,
            @Field("mobile_phone") String mobilePhone
    );

    //获取发票申请列表
    @FormUrlEncoded
    @POST("invoice/application-invoice-list")
    Call<invoicelistBean> getinvoicelist(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("service_type") String service_type
    );

    //申请发票
    @FormUrlEncoded
    @POST("invoice/application-invoice")
    Call<submitinvoiceBean> submitinvoice(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id,
            @Field("title") String title,
            @Field("content") String content,
            @Field("amount") String amount,
            @Field("addressee") String addressee,
            @Field("phone") String phone,
            @Field("area") String area,
            @Field("email") String email,
            @Field("address") String address
    );

    /* 登录 */
    @FormUrlEncoded
    @POST("user/signin")
    Call<loginBean> login(
            @Field("platform") String platform,
            @Field("mobile_phone") String mobilePhone,
            @Field("password") String password
    );


    /** 修改头像 **/
    @Multipart//必须声明
    @POST("user/change-avatar")//请求方法
    Call<loginBean> updatehead(
            @Part("uid") RequestBody uid,
            @Part("sid") RequestBody sid,
            @Part MultipartBody.Part file//实体内容为图片
    );


    /** 获取优惠卷 **/
    @FormUrlEncoded
    @POST("coupon/list")
    Call<couplelistBean> couplelist(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /** 获取优惠卷金额 **/
    @FormUrlEncoded
    @POST("shunfengche/get-coupon-value")
    Call<getcoupleBean> getcouple(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("price") String price
    );

    /* 发送手机验证码 */
    @FormUrlEncoded
    @POST("user/sendverifycode")
    Call<registerCodeBean> registercode(
            @Field("mobile_phone") String mobile_phone,
            @Field("verify_type") String verify_type
    );

    /* 注册 */
    @FormUrlEncoded
    @POST("user/signup")
    Call<registerBean> register(
            @Field("mobile_phone") String mobile_phone,
            @Field("password") String password,
            @Field("platform") String platform,
            @Field("verify_code") String verify_code
    );

    /* 重置密码 */
    @FormUrlEncoded
    @POST("user/forget-password")
    Call<resetPasswordBean> resetpassword(
            @Field("mobile_phone") String mobile_phone,
            @Field("verify_code") String verify_code,
            @Field("new_password") String new_password
    );

    /* 退出登录 */
    @FormUrlEncoded
    @POST("user/signout")
    Call<signOutBean> signout(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 修改个人信息 */
    @FormUrlEncoded
    @POST("user/change-profile")
    Call<editinforBean> edit(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("nickname") String nickname,
            @Field("age") String age,
            @Field("gender") String gender
    );

    /* 价格 */
    @FormUrlEncoded
    @POST("price/shunfengche-calculate-price")
    Call<getpriceBean> getprice(
            @Field("distance") float distance,
            @Field("service_type") String service_type,
            @Field("num") String num
    );

    /* 查询余额 */
    @FormUrlEncoded
    @POST("user/balance")
    Call<queryrestmoneyBean> getrestmoney(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 查询提现明细 */
    @FormUrlEncoded
    @POST("withdraw/list")
    Call<withdrawdetailBean> getwithdrawlist(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("status") String status

    );

    /* 查询金额明细 */
    @FormUrlEncoded
    @POST("shunfengche/touch-balance")
    Call<restmoneydetaillistBean> getrestmoneydetaillist(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 查询我的奖励金明细 */
    @FormUrlEncoded
    @POST("share/commission-details")
    Call<rewarddetailBean> getrewarddetaillist(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("status") String status
    );

    /* 平台基本工资以及目标额度 */
    @FormUrlEncoded
    @POST("share/recommend-basic")
    Call<getbasicmoneyBean> getbasicmoney(

            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 修改密码 */
    @FormUrlEncoded
    @POST("user/change-password")
    Call<changepswBean> changepsw(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("old_password") String old_password,
            @Field("new_password") String new_password
    );

    /* 修改手机号 */
    @FormUrlEncoded
    @POST("user/change-mobile")
    Call<changephoneBean> changephone(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("new_mobile_phone") String new_mobile_phone,
            @Field("verify_code") String verify_code
    );

    /* 获取用户信息 */
    @FormUrlEncoded
    @POST("user/profile")
    Call<faceshareBean> faceshare(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 提现 */
    @FormUrlEncoded
    @POST("withdraw/money")
    Call<withdrawtocardBean> withdrawtocard(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("amount") String amount,
            @Field("usertype") String usertype,
            @Field("account") String account,
            @Field("account_type") String account_type
    );

    /* 我的订单 */
    @FormUrlEncoded
    @POST("orderlist/published")
    Call<getmyorderlistBean> getorderlist(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("count") String count,
            @Field("by_no") String by_no
    );

    /* 搜索行程 */
    @FormUrlEncoded
    @POST("shunfengche/search-the-trip")
    Call<searchrouteBean> searchroute(
            @Field("is_driver") String is_driver,
            @Field("service_type") String service_type,
            @Field("origin") String origin,
            @Field("origin_lon") String origin_lon,
            @Field("origin_lat") String origin_lat,
            @Field("destination") String destination,
            @Field("destination_lon") String destination_lon,
            @Field("destination_lat") String destination_lat,
            @Field("count") String count,
            @Field("by_no") String by_no,
            @Field("sort") String sort
    );

    /* 常用线路 */
    @FormUrlEncoded
    @POST("shunfengche/common-route-list")
    Call<getusedrouteBean> getusedroute(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("service_type") String service_type,
            @Field("by_no") String by_no,
            @Field("count") String count
    );

    /*添加常用线路 */
    @FormUrlEncoded
    @POST("shunfengche/add-common-route")
    Call<addusedrouteBean> addroute(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("origin") String origin,
            @Field("service_type") String service_type,
            @Field("origin_lon") String origin_lon,
            @Field("origin_lat") String origin_lat,
            @Field("destination") String destination,
            @Field("destination_lon") String destination_lon,
            @Field("destination_lat") String destination_lat,
            @Field("start_time") String start_time,
            @Field("label") String label
    );

    /*获取常用地址 */
    @FormUrlEncoded
    @POST("shunfengche/acquire-common-address")
    Call<getusedaddressBean> getusedaddress(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("address_code") String address_code
    );

    /* 添加常用地址 */
    @FormUrlEncoded
    @POST("shunfengche/commonly-used-address")
    Call<setusedaddressBean> setusedaddress(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("address") String address,
            @Field("lon") String lon,
            @Field("lat") String lat,
            @Field("address_code") String address_code
    );

    /* 应答 */
    @FormUrlEncoded
    @POST("shunfengche/reply")
    Call<replyBean> getreply(
            @Field("is_driver") String is_driver,
            @Field("order_sn") String order_sn,
            @Field("service_type") String service_type,
            @Field("response_code") String response_code,
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 通用订单支付 */
    @FormUrlEncoded
    @POST("shunfengche/stroke-pay")
    Call<strokepayBean> getstrokepay(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id,
            @Field("pay_code") String pay_code,
            @Field("coupon_id") String coupon_id
    );

    /* 获取价格 */
    @FormUrlEncoded
    @POST("shunfengche/get-tour-price")
    Call<gettourpriceBean> gettourprice(
            @Field("order_id") String order_id
    );

    /* 获取当前顺风车id */
    @FormUrlEncoded
    @POST("shunfengche/get-current-shunfengcheid")
    Call<getnowrouteidBean> getnowrouteid(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 放弃等待 */
    @FormUrlEncoded
    @POST("shunfengche/give-up-waiting")
    Call<noanswerBean> noanswer(
            @Field("order_id") String order_id
    );

    /* 请求乘车 */
    @FormUrlEncoded
    @POST("shunfengche/riding-request")
    Call<requestRideBean> requestride(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("shunfengche_id") String shunfengche_id,
            @Field("is_driver") String is_driver,
            @Field("service_type") String service_type,
            @Field("drivershunfengche_id") String drivershunfengche_id
    );

    /* 支付取消费用 */
    @FormUrlEncoded
    @POST("shunfengche/cancel-order-price")
    Call<cancelneedpayBean> cancelneedpay(
            @Field("order_id") String order_id,
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 支付预约定金 */
    @FormUrlEncoded
    @POST("shunfengche/pay-reservation-deposit")
    Call<paydepositBean> paydeposit(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id,
            @Field("pay_code") String pay_code
    );

    /* 计算预约定金 */
    @FormUrlEncoded
    @POST("shunfengche/calculate-reservation-deposit")
    Call<depositBean> getdeposit(
            @Field("order_id") String order_id
    );

    /* 订单中途取消 */
    @FormUrlEncoded
    @POST("shunfengche/cancelo-order")
    Call<cancelorder3Bean> cancelorder3(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id
    );

    /* 获取司机基础信息 */
    @FormUrlEncoded
    @POST("shunfengche/get-driver-uid")
    Call<getdriversdetailBean> getdriversuid(
            @Field("order_id") String order_id
    );

    /* 获取司机完整信息 */
    @FormUrlEncoded
    @POST("shunfengche/get-driver-details")
    Call<getdriversdetailandorderBean> getdriversdetailandorder(
            @Field("order_sn") String order_sn
    );

    /* 行程列表 */
    @FormUrlEncoded
    @POST("shunfengche/shunfengche-list")
    Call<routedetaillistBean> getdetaillist(
            @Field("is_driver") String is_driver,
            @Field("count") String count,
            @Field("by_no") String by_no,
            @Field("service_type") String service_type,
            @Field("sort") String sort,
            @Field("stroke_id") String stroke_id
    );

    /* 投诉 */
    @FormUrlEncoded
    @POST("report/index")
    Call<complaintsBean> complaints(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id,
            @Field("user_id") String user_id,
            @Field("text") String text
    );

    /* 确认上车 */
    @FormUrlEncoded
    @POST("shunfengche/on-the-shunfengche-car")
    Call<confirmgoBean> confirmgo(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("shunfengche_id") String shunfengche_id,
            @Field("order_id") String order_id
    );

    /* 取消订单 */
    @FormUrlEncoded
    @POST("shunfengche/cancellation-of-order")
    Call<giveuporderBean> giveuporde(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id
    );


    /* 评价 */
    @FormUrlEncoded
    @POST("comment/send")
    Call<evaluteBean> evalute(
            @Field("order_id") String order_id,
            @Field("rank") String rank,
            @Field("content") String content,
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 获取评论 */
    @FormUrlEncoded
    @POST("shunfengche/get-evaluate")
    Call<getevaluteBean> getevalute(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("order_id") String order_id
    );

    /* 获取消息 */
    @FormUrlEncoded
    @POST("message/all")
    Call<getsystemmessageBean> getmessage(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("by_no") String by_no,
            @Field("count") String count
    );

    /* 发布行程 */
    @FormUrlEncoded
    @POST("shunfengche/publish-shunfengche")
    Call<publishShunfengcheBean> publish(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("origin") String origin,
            @Field("origin_lon") String origin_lon,
            @Field("origin_lat") String origin_lat,
            @Field("destination") String destination,
            @Field("destination_lon") String destination_lon,
            @Field("destination_lat") String destination_lat,
            @Field("seat_num") String seat_num,
            @Field("start_time") String start_time,
            @Field("price") String price,
            @Field("is_driver") String is_driver,
            @Field("offer_distance") String offer_distance,
            @Field("offer_duration") int offer_duration,
            @Field("service_type") String service_type,
            @Field("reference_price") String reference_price,
            @Field("driving_years") String driving_years

    );

    /* 发布城际出行 */
    @FormUrlEncoded
    @POST("shunfengche/publish-intercity")
    Call<citycarBean> publishintercity(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("origin") String origin,
            @Field("origin_lon") String origin_lon,
            @Field("origin_lat") String origin_lat,
            @Field("destination_lat") String destination_lat,
            @Field("destination") String destination,
            @Field("destination_lon") String destination_lon,
            @Field("service_type") String service_type,
            @Field("seat_num") String seat_num,
            @Field("start_time") String start_time,
            @Field("reference_price") String reference_price,
            @Field("offer_duration") String offer_duration,
            @Field("offer_distance") String offer_distance
    );

    /* 校验验证码 */
    @FormUrlEncoded
    @POST("user/checkverifycodebyuid")
    Call<yanzhengverifycodeBean> yanzhengverifycode(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("verify_type") String verify_type,
            @Field("verify_code") String verify_code
    );

    /* 修改密码+判断原密码对不对 */
    @FormUrlEncoded
    @POST("user/check-password")
    Call<yanzhengpswBean> yanzhengpsw(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("password") String password
    );

    /* 设置已读 */
    @FormUrlEncoded
    @POST("message/read")
    Call<readmessageBean> readmessage(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("message") String message
    );

    /* 查询消息未读数量 */
    @FormUrlEncoded
    @POST("message/unread-count")
    Call<getunreadmessagecountBean> getunreadcount(
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 获取我的顺风车 */
    @FormUrlEncoded
    @POST("shunfengche/my-shunfengche-list")
    Call<getmyroutelistBean> getmyroutelist(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("is_driver") String is_driver
    );

    /* 取消顺风车 */
    @FormUrlEncoded
    @POST("shunfengche/delete-travel")
    Call<cancelrouteBean> cancelroute(
            @Field("shunfengche_id") String shunfengche_id,
            @Field("uid") String uid,
            @Field("sid") String sid
    );

    /* 删除常用线路 */
    @FormUrlEncoded
    @POST("shunfengche/delete-common-route")
    Call<deleterouteBean> deleteroute(
            @Field("uid") String uid,
            @Field("sid") String sid,
            @Field("route_id") String route_id
    );

    /* 获取进行中的订单 */
    @FormUrlEncoded
    @POST("shunfengche/get-ongoing-orders")
    Call<getmyingorderBean> getmyingorder(
            @Field("uid") String uid,
            @Field("sid") String sid


    );

}
