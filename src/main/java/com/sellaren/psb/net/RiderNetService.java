/*
 * Declares the Retrofit HTTP API that the app uses to reach its backend. Every call is a POST to
 * the same script, appnew.php, and the c and act query parameters fixed in each path pick the
 * server action. Each method returns an RxJava Observable that emits a BaseResult wrapping the
 * payload type named in its signature, decoded from the response. Request data travels in
 * different ways. Most methods put the caller's map into the URL query string through QueryMap.
 * Two use FieldMap with FormUrlEncoded to send a form body, one uploads a multipart file, and one
 * posts a raw RequestBody.
 */
package com.sellaren.psb.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.bean.CfrbaoyueindexBean;
import com.guanghe.base.bean.InternationalBean;
import com.guanghe.base.bean.MouthBean;
import com.guanghe.base.bean.OndutyCheckBean;
import com.guanghe.base.bean.UserBean;
import com.sellaren.psb.bean.AccountBean;
import com.sellaren.psb.bean.AccountTJBean;
import com.sellaren.psb.bean.CheckUpdateBean;
import com.sellaren.psb.bean.CityBean;
import com.sellaren.psb.bean.CommentBean;
import com.sellaren.psb.bean.HelpBean;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.bean.InfoBean;
import com.sellaren.psb.bean.LeaderBean;
import com.sellaren.psb.bean.LogoutBean;
import com.sellaren.psb.bean.LogoutResultBean;
import com.sellaren.psb.bean.MessageBean;
import com.sellaren.psb.bean.MyAccountBean;
import com.sellaren.psb.bean.OrderDetail;
import com.sellaren.psb.bean.OrderList;
import com.sellaren.psb.bean.OrderMouthListBean;
import com.sellaren.psb.bean.OrderNumberBean;
import com.sellaren.psb.bean.QualificationBean;
import com.sellaren.psb.bean.ShopSetBean;
import com.sellaren.psb.bean.ShortMessageBean;
import com.sellaren.psb.bean.TaskMapBean;
import com.sellaren.psb.bean.TodayOrderBean;
import com.sellaren.psb.bean.TodayOrderListBean;
import com.sellaren.psb.bean.ValetDesBean;
import com.sellaren.psb.bean.ZhuanDanBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface, so every method here is only a
 * declaration. A method's endpoint is set only by its annotations, so several methods can share
 * one path. upAvatar and upAndDownLine both hit clerk_selfset, and subzizhiimg and delzizhiimg
 * both hit subzizhiimg. In those cases only the map contents decide what the server does. Entries
 * from a QueryMap are appended after the fixed query parameters in the path. Retrofit rejects a
 * null map or a null value inside one. A few paths, such as the spim actions and the two
 * clerk_ordercount variants, leave out datatype=json.
 */
public interface RiderNetService {
    // 获取城市列表
    @POST("appnew.php?c=clerk&act=clerk_getcitylist&datatype=json")
    Observable<BaseResult<List<CityBean>>> getCityList(@QueryMap HashMap<String, String> map);
    // 获取站点列表
    @POST("appnew.php?c=clerk&act=clerk_getpszlist&datatype=json")
    Observable<BaseResult<List<CityBean>>> getSiteList(@QueryMap HashMap<String, String> map);
    // 骑手注册
    @POST("appnew.php?c=clerk&act=clerk_subreg&datatype=json")
    Observable<BaseResult<JsonElement>> Register(@QueryMap HashMap<String, String> map);
    // 获取注册短信验证码
    @POST("appnew.php?c=clerk&act=clerk_getcode_reg&datatype=json")
    Observable<BaseResult<JsonElement>> clerk_getcode_reg(@QueryMap HashMap<String, String> map);
    // 获取登录验证码
    @POST("appnew.php?c=clerk&act=clerk_getcode_login&datatype=json")
    Observable<BaseResult<JsonElement>> clerk_getcode_login(@QueryMap HashMap<String, String> map);
    // 检测短信验证码
    @POST("appnew.php?c=clerk&act=clerk_checkcode_modifypwd&datatype=json")
    Observable<BaseResult<String>> clerk_checkcode_modifypwd(@QueryMap HashMap<String, String> map);
    // 发送短信验证码
    @FormUrlEncoded
    @POST("appnew.php?c=clerk&act=clerk_getcode_modifypwd&datatype=json")
    Observable<BaseResult<JsonElement>> clerk_getcode_modifypwd(@FieldMap HashMap<String, String> map);
    // 重置密码
    @POST("appnew.php?c=clerk&act=clerk_setpwd&datatype=json")
    Observable<BaseResult<UserBean>> reset_pwd(@QueryMap HashMap<String, String> map);
    // 骑手登录
    @POST("appnew.php?c=clerk&act=clerk_login&datatype=json")
    Observable<BaseResult<JsonElement>> login(@QueryMap HashMap<String, String> map);
    // 上传身份证
    @Multipart
    @POST("appnew.php?c=clerk&act=clerk_uploadimg&datatype=json")
    Observable<BaseResult<IdUpResult>> upImage(@QueryMap HashMap<String, String> map, @Part MultipartBody.Part file);
    // 身份证认证
    @POST("appnew.php?c=clerk&act=clerk_subyzinfo&datatype=json")
    Observable<BaseResult<String>> ID_Auth(@QueryMap HashMap<String, String> map);
    // 骑手订单操作
    @POST("appnew.php?c=clerk&act=clerk_order_operation&datatype=json")
    Observable<BaseResult<JsonElement>> order_operation(@QueryMap HashMap<String, String> map);
    // 配送员订单找回
    @POST("appnew.php?c=clerk&act=changegetorder&datatype=json")
    Observable<BaseResult<String>> changegetorder(@QueryMap HashMap<String, String> map);
    // 配送员检查订单
    @POST("appnew.php?c=clerk&act=checkclerkorder&datatype=json")
    Observable<BaseResult<JsonObject>> checkclerkorder(@QueryMap HashMap<String, String> map);
    // 获取发短信验证码
    @POST("appnew.php?c=clerk&act=sendcode_zhuxiao&datatype=json")
    Observable<BaseResult<JsonElement>> sendcode_zhuxiao(@QueryMap HashMap<String, String> map);
    // 检测注销短信码
    @POST("appnew.php?c=clerk&act=checkcode_zhuxiao&datatype=json")
    Observable<BaseResult<String>> checkcode_zhuxiao(@QueryMap HashMap<String, String> map);
    // 注销账号
    @POST("appnew.php?c=clerk&act=clerk_cancel_account&datatype=json")
    Observable<BaseResult<String>> getclerk_cancel_account(@QueryMap HashMap<String, String> map);
    // 骑手监测自己账号是否注销情况
    @POST("appnew.php?c=clerk&act=zhuxiaocon&datatype=json")
    Observable<BaseResult<LogoutBean>> zhuxiaocon(@QueryMap HashMap<String, String> map);
    // 查询注销结果
    @POST("appnew.php?c=clerk&act=checkzhuxiao&datatype=json")
    Observable<BaseResult<LogoutResultBean>> checkzhuxiao(@QueryMap HashMap<String, String> map);

    // 配送员跟踪
    @POST("appnew.php?c=clerk&act=clerk_maporder&datatype=json")
    Observable<BaseResult<TaskMapBean>> clerk_maporder(@QueryMap HashMap<String, String> map);

    // 获取订单列表
    @POST("appnew.php?c=clerk&act=clerk_orderlist&datatype=json")
    Observable<BaseResult<OrderList>> getOrderList(@QueryMap HashMap<String, String> map);
    // 获取订单详情
    @POST("appnew.php?c=clerk&act=clerk_orderdet&datatype=json")
    Observable<BaseResult<OrderDetail>> getOrderDetail(@QueryMap HashMap<String, String> map);
    // 订单相关操作
    @POST("appnew.php?c=dispatchvalet&act=orderoperation&datatype=json")
    Observable<BaseResult<JsonElement>> driver_order_operation(@Body RequestBody body);
    // 检测状态
    @POST("appnew.php?c=clerk&act=loginoutcheck&datatype=json")
    Observable<BaseResult<String>> loginoutcheck(@QueryMap HashMap<String, String> map);
    // 获取订单数量
    @POST("appnew.php?c=clerk&act=clerk_ordercount&datatype=json")
    Observable<BaseResult<OrderNumberBean>> getOrderNumber(@QueryMap HashMap<String, String> map);


    // 获取过客专用订单数量
    @POST("appnew.php?c=dispatchvalet&act=clerk_ordercount")
    Observable<BaseResult<OrderNumberBean>> getCfrOrderNumber(@QueryMap HashMap<String, String> map);



    // 获取配送单列表
    @POST("appnew.php?c=clerk&act=clerk_transfer_available&datatype=json")
    Observable<BaseResult<ZhuanDanBean>> getPSList(@QueryMap HashMap<String, String> map);
    // 获取协议文字
    @POST("appnew.php?c=clerk&act=clerk_readcontent&datatype=json")
    Observable<BaseResult<String>> getDescription(@QueryMap HashMap<String, String> map);

    //预发送验证码
    @POST("appnew.php?c=site&act=presendcode&datatype=json&devicetype=android")
    Observable<BaseResult<JsonObject>> presendcode(@QueryMap HashMap<String, String> map);

    // 提交位置
    @POST("appnew.php?c=clerk&act=reporting_location&datatype=json")
    Observable<BaseResult<JsonElement>> postLocation(@QueryMap HashMap<String, String> map);
    // 获取消息列表
    @POST("appnew.php?c=clerk&act=clerk_message&datatype=json")
    Observable<BaseResult<MessageBean>> getMessageList(@QueryMap HashMap<String, String> map);
    // 获取消息详情
    @POST("appnew.php?c=clerk&act=clerk_messagedet&datatype=json")
    Observable<BaseResult<MessageBean>> getMessageDetail(@QueryMap HashMap<String, String> map);
    // 获取月账单列表
    @POST("appnew.php?c=clerk&act=clerk_monthlist&datatype=json")
    Observable<BaseResult<List<MouthBean>>> clerk_monthlist(@QueryMap HashMap<String, String> map);
    /**
     * Requests the rider's account data through act=clerk_myaccount. Its payload type,
     * MyAccountBean, is also the decode target of clerk_costlog and master_clerk_myaccount.
     * Changing a field in that bean therefore changes how all three responses are parsed.
     */
    @POST("appnew.php?c=clerk&act=clerk_myaccount&datatype=json")
    Observable<BaseResult<MyAccountBean>> clerk_myaccount(@QueryMap HashMap<String, String> map);
    /*获取当天的订单统计内容*/
    @POST("appnew.php?c=clerk&act=clerk_order_statistics&datatype=json")
    Observable<BaseResult<TodayOrderBean>> clerk_order_statistics(@QueryMap HashMap<String, String> map);
    /*获取当天的订单列表*/
    @POST("appnew.php?c=clerk&act=clerk_order_day&datatype=json")
    Observable<BaseResult<TodayOrderListBean>> clerk_order_day(@QueryMap HashMap<String, String> map);
    /*每个月订单统计*/
    @POST("appnew.php?c=clerk&act=clerk_order_month&datatype=json")
    Observable<BaseResult<List<OrderMouthListBean>>> clerk_order_month(@QueryMap HashMap<String, String> map);
    /*获取账目收支列表*/
    @POST("appnew.php?c=clerk&act=clerk_costlog&datatype=json")
    Observable<BaseResult<MyAccountBean>> clerk_costlog(@QueryMap HashMap<String, String> map);
    /*获取账目收支详情*/
    @POST("appnew.php?c=clerk&act=clerk_costlogdet&datatype=json")
    Observable<BaseResult<AccountBean>> clerk_costlogdet(@QueryMap HashMap<String, String> map);
    /*获取我的好评*/
    @POST("appnew.php?c=clerk&act=clerk_myevaluate&datatype=json")
    Observable<BaseResult<CommentBean>> clerk_myevaluate(@QueryMap HashMap<String, String> map);
    /*关于转单*/
    @POST("appnew.php?c=clerk&act=clerk_transfer_explain&datatype=json")
    Observable<BaseResult<MessageBean>> get_transfer_explain(@QueryMap HashMap<String, String> map);
    /*帮助中心*/
    @POST("appnew.php?c=clerk&act=clerk_helpcenter&datatype=json")
    Observable<BaseResult<HelpBean>> clerk_helpcenter(@QueryMap HashMap<String, String> map);
    /*骑手服务协议*/
    @POST("appnew.php?c=clerk&act=clerk_agreement&datatype=json")
    Observable<BaseResult<String>> clerk_agreement(@QueryMap HashMap<String, String> map);
    /*获取语言*/
    @POST("appnew.php?c=googleext&act=languagelist")
    Observable<BaseResult<InternationalBean>> getLanguage(@QueryMap HashMap<String, String> map);
    /*获取排名*/
    @POST("appnew.php?c=clerk&act=clerk_ranking&datatype=json")
    Observable<BaseResult<List<LeaderBean>>> clerk_ranking(@QueryMap HashMap<String, String> map);
    /*收入统计*/
    @POST("appnew.php?c=clerk&act=clerk_income_statistics&datatype=json")
    Observable<BaseResult<AccountTJBean>> clerk_income_statistics(@QueryMap HashMap<String, String> map);
    /*App版本*/
    @POST("appnew.php?c=clerk&act=clerk_appset&datatype=json")
    Observable<BaseResult<CheckUpdateBean>> clerk_appset(@QueryMap HashMap<String, String> map);
    /*骑手修改绑定发送短信*/
    @POST("appnew.php?c=clerk&act=clerk_getcode_modifyphone&datatype=json")
    Observable<BaseResult<JsonElement>> Send_code(@QueryMap HashMap<String, String> map);
    /*骑手修改绑定确认旧手机验证码*/
    @POST("appnew.php?c=clerk&act=clerk_surecode_modifyphone&datatype=json")
    Observable<BaseResult<String>> Check_bind_code(@QueryMap HashMap<String, String> map);
    /*骑手修改头像*/
    @POST("appnew.php?c=clerk&act=clerk_selfset&datatype=json")
    Observable<BaseResult<String>> upAvatar(@QueryMap HashMap<String, String> map);
    /*骑手修改值班和休息*/
    @POST("appnew.php?c=clerk&act=clerk_selfset&datatype=json")
    Observable<BaseResult<String>> upAndDownLine(@QueryMap HashMap<String, String> map);

    // 获取过客专用城市列表
    @POST("appnew.php?c=dispatchvalet&act=getcitylist&datatype=json")
    Observable<BaseResult<List<CityBean>>> getCfrCityList(@QueryMap HashMap<String, String> map);
    // 过客身份认证
    @POST("appnew.php?c=dispatchvalet&act=subyzinfo&datatype=json")
    Observable<BaseResult<String>> Cfr_ID_Auth(@QueryMap HashMap<String, String> map);
    // 过客订单找回
    @POST("appnew.php?c=dispatchvalet&act=changegetorder&datatype=json")
    Observable<BaseResult<String>> getCfr_changegetorder(@QueryMap HashMap<String, String> map);
    // 过客骑手值班检查
    @POST("appnew.php?c=dispatchvalet&act=OndutyCheck&datatype=json")
    Observable<BaseResult<OndutyCheckBean>> getCfr_OndutyCheck(@QueryMap HashMap<String, String> map);
    // 过客骑手获取订单信息
    @POST("appnew.php?c=dispatchvalet&act=checkclerkorder&datatype=json")
    Observable<BaseResult<JsonObject>> cfrcheckclerkorder(@QueryMap HashMap<String, String> map);
    // 服务商订单操作
    @POST("appnew.php?c=dispatchservice&act=orderoperation&datatype=json")
    Observable<BaseResult<JsonElement>> master_order_operation(@QueryMap HashMap<String, String> map);
    // 过客修改值班和休息
    @POST("appnew.php?c=dispatchvalet&act=clerk_selfset&datatype=json")
    Observable<BaseResult<String>> upAndDownCfr(@QueryMap HashMap<String, String> map);
    // 过客修改值班和休息
    @POST("appnew.php?c=dispatchvalet&act=clerk_selfset&datatype=json")
    Observable<BaseResult<String>> getCfr_selfset(@QueryMap HashMap<String, String> map);
    // 过客关于转单
    @POST("appnew.php?c=dispatchvalet&act=transfer_explain&datatype=json")
    Observable<BaseResult<MessageBean>> get_cfrtransfer_explain(@QueryMap HashMap<String, String> map);
    // 过客重新获派的订单
    @POST("appnew.php?c=dispatchvalet&act=changegetorder&datatype=json")
    Observable<BaseResult<String>> cfrchangegetorder(@QueryMap HashMap<String, String> map);
    // 跑单员获取车辆类型
    @POST("appnew.php?c=dispatchvalet&act=cartype&datatype=json")
    Observable<BaseResult<List<String>>> getCfrcartype(@QueryMap HashMap<String, String> map);
    // 过客配送员获取过保险和风险金提示
    @POST("appnew.php?c=dispatchvalet&act=valetcon&datatype=json")
    Observable<BaseResult<ValetDesBean>> valetcon(@QueryMap HashMap<String, String> map);
    // 获取保险法赔条款
    @POST("appnew.php?c=dispatchvalet&act=insurance_content&datatype=json")
    Observable<BaseResult<MessageBean>> insurance_content(@QueryMap HashMap<String, String> map);
    // 过客骑手获取保月接口
    @POST("appnew.php?c=dispatchvalet&act=baoyueindex&datatype=json")
    Observable<BaseResult<CfrbaoyueindexBean>> Cfr_baoyueindex(@QueryMap HashMap<String, String> map);

    // 服务商获取订单数量
    @POST("appnew.php?c=dispatchservice&act=clerk_ordercount")
    Observable<BaseResult<OrderNumberBean>> getMasterOrderNumber(@QueryMap HashMap<String, String> map);
    // 商户资质认证
    @POST("appnew.php?c=dispatchservice&act=zizhiweb&datatype=json")
    Observable<BaseResult<QualificationBean>> zizhiweb(@QueryMap HashMap<String, String> map);
    // 服务商提交自定义资资质
    @POST("appnew.php?c=dispatchservice&act=subzizhiimg&datatype=json")
    Observable<BaseResult<String>> subzizhiimg(@QueryMap HashMap<String, String> map);
    //商户保存相册
    @POST("appnew.php?c=dispatchservice&act=savealbum&datatype=json")
    Observable<BaseResult<String>> savePhoto(@QueryMap HashMap<String, String> map, @Query("img[]") List<String> imgs);
    //商户获取相册
    @POST("appnew.php?c=dispatchservice&act=clerkalbum&datatype=json")
    Observable<BaseResult<JsonObject>> myPhoto(@QueryMap HashMap<String, String> map);


    // 商户资质认证
    @POST("appnew.php?c=dispatchservice&act=clerk_subyzinfo&datatype=json")
    Observable<BaseResult<String>> Service_ID_Auth(@QueryMap HashMap<String, String> map);


    // 余额流水详情
    @POST("appnew.php?c=dispatchservice&act=clerk_costlogdet&datatype=json")
    Observable<BaseResult<AccountBean>> Master_clerk_costlogdet(@QueryMap HashMap<String, String> map);

    // 服务商联系骑手收支余额
    @POST("appnew.php?c=dispatchservice&act=myaccount&datatype=json")
    Observable<BaseResult<MyAccountBean>> master_clerk_myaccount(@QueryMap HashMap<String, String> map);

    // 修改个人信息
    @POST("appnew.php?c=dispatchservice&act=updateinfo&datatype=json")
    Observable<BaseResult<String>> changeInfo(@QueryMap HashMap<String, String> map);

    // 获取个人信息
    @POST("appnew.php?c=dispatchservice&act=personal_info&datatype=json")
    Observable<BaseResult<InfoBean>> getInfo(@QueryMap HashMap<String, String> map);

    // 获取留言设置
    @POST("appnew.php?c=spim&act=tmset")
    Observable<BaseResult<ShopSetBean>> getShopSet(@QueryMap HashMap<String, String> map);


    // 商户留言版
    @POST("appnew.php?c=spim&act=replaylist")
    Observable<BaseResult<ShortMessageBean>> getShortMess(@QueryMap HashMap<String, String> map);
    // 商户留言版
    @POST("appnew.php?c=spim&act=replayadd")
    Observable<BaseResult<String>> addMess(@QueryMap HashMap<String, String> map);
    // 商户留言版
    @POST("appnew.php?c=spim&act=replaypaixu")
    Observable<BaseResult<ShortMessageBean>> sortMess(@QueryMap HashMap<String, String> map);
    // 商户留言版
    @POST("appnew.php?c=spim&act=replaydel")
    Observable<BaseResult<String>> delMess(@QueryMap HashMap<String, String> map);
    // 商户留言版
    @POST("appnew.php?c=spim&act=settmset")
    Observable<BaseResult<String>> setMess(@QueryMap HashMap<String, String> map);

    // 商户删除资质认证
    @POST("appnew.php?c=dispatchservice&act=subzizhiimg&datatype=json")
    Observable<BaseResult<String>> delzizhiimg(@QueryMap HashMap<String, String> map);
    // 发送找回密码验证码
    @FormUrlEncoded
    @POST("appnew.php?c=clerk&act=clerk_getcode_findpwd&datatype=json")
    Observable<BaseResult<JsonElement>> Send_pw_Code(@FieldMap HashMap<String, String> map);
    // 校验找回密码
    @POST("appnew.php?c=clerk&act=clerk_checkcode_findpwd&datatype=json")
    Observable<BaseResult<String>> check_Code(@QueryMap HashMap<String, String> map);
}
