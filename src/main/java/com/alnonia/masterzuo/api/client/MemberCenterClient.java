/*
 * Declares the member-center endpoints as Retrofit calls that return RxJava Observables. They
 * cover login, SMS codes, password updates, credit limit, customers linked to a user, customer
 * billing data, messages, app version and the qzt wallet calls. UserManager obtains it through
 * ApiManager.getClient, drives login and updatePass from it and subscribes on an io thread. Most
 * calls are GETs with @Query parameters. login and updatePass are form-encoded POSTs, and qztOpen
 * posts a body the caller builds.
 */
package com.alnonia.masterzuo.api.client;

import com.alnonia.masterzuo.model.QZTIndividualBox;
import com.alnonia.masterzuo.model.membercenter.ChangePassword;
import com.alnonia.masterzuo.model.membercenter.Credit;
import com.alnonia.masterzuo.model.membercenter.GetAppVersion;
import com.alnonia.masterzuo.model.membercenter.GetCustomerBalanceDataByCusId;
import com.alnonia.masterzuo.model.membercenter.GetCustomerBillOrg;
import com.alnonia.masterzuo.model.membercenter.GetUserCustomer;
import com.alnonia.masterzuo.model.membercenter.Login;
import com.alnonia.masterzuo.model.membercenter.QueryCaBill;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillOrderDetail;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillPayDetail;
import com.alnonia.masterzuo.model.membercenter.QueryMessages;
import com.alnonia.masterzuo.model.membercenter.QueryMessagesUnreadNum;
import com.alnonia.masterzuo.model.membercenter.SendSms;
import com.alnonia.masterzuo.model.order.PayQZT;
import com.alnonia.masterzuo.model.response.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MemberCenterClient {

  /**
   * Fetches wallet data for one system user id as a QZTIndividualBox.
   */
  @GET("api/shop/accountMobileTran.do?wallet")
  Observable<QZTIndividualBox> qztUrl(@Query("sysuser_id") String sysuserId);

  /**
   * Requests a registration code for the given mobile. Only the shared BaseResponse fields are
   * parsed.
   */
  @GET("api/shop/accountMobileTran.do?registerCode")
  Observable<BaseResponse> qztCodeSend(@Query("mobile") String mobile);

  /**
   * Sends the caller's RequestBody unchanged, so the caller sets both content and media type. The
   * reply is parsed as PayQZT, the same model OrderClient.orderPayQZT returns.
   */
  @POST("api/shop/accountMobileTran.do?saveAccount")
  Observable<PayQZT> qztOpen(@Body RequestBody body);

  // 1.登陆
  @FormUrlEncoded
  @POST("system/UserMobileTran.do?login")
  Observable<Login> login(@Field("userName") String username, @Field("passWord") String password);

  // 发送短信验证码
  @GET("system/UserMobileTran.do?sendSms")
  Observable<SendSms> sendSms(@Query("mobile") String mobile);

  // 修改密码
  @FormUrlEncoded
  @POST("system/UserMobileTran.do?updatePass")
  Observable<ChangePassword> updatePass(@Query("SYSUSER_ID") String sysuserId,
      @Field("OLD_PASSWORD") String oldPassword, @Field("NEW_PASSWORD") String newPassword,
      @Field("CONFIRM_PASSWORD") String confirmPassword, @Query("TYPE") String type,
      @Query("MOBILE") String mobile);

  //----------------个人账户接口----------------

  // 1.查询信用额度
  @GET("api/shop/orderOperateMobileTran.do?queryCreditLimit")
  Observable<Credit> getCredit(@Query("cus_id") String cusId);

  // 查询用户关联的客户
  @GET("shop/CustomerInfoMobileTran.do?getUserCustomer")
  Observable<GetUserCustomer> getUserCustomer(@Query("user_login_name") String userLoginName,
      @Query("customer_name") String cusName, @Query("page_current") String page_current,
      @Query("page_size") String page_size);

  // 10.查询客户版块财务信息
  @GET("shop/CustomerInfoMobileTran.do?getCustomerBillOrg")
  Observable<GetCustomerBillOrg> getCustomerBillOrg(@Query("cus_id") String cusId);

  // 11.查询客户账单数据
  @GET("shop/CustomerInfoMobileTran.do?getCustomerBalanceDataByCusId")
  Observable<GetCustomerBalanceDataByCusId> getCustomerBalanceDataByCusId(
      @Query("cus_id") String cusId, @Query("year") String year);

  // 12.账单管理
  @GET("shop/OrderMobileTran.do?queryCaBill")
  Observable<QueryCaBill> queryCaBill(@Query("cus_id") String cusId, @Query("ym") String ym,
      @Query("bill_status") int billStatus, @Query("page_current") String page_current,
      @Query("page_size") String page_size);

  // 13.账单订单详情
  @GET("shop/OrderMobileTran.do?queryCaBillOrderDetail")
  Observable<QueryCaBillOrderDetail> queryCaBillOrderDetail(@Query("ca_bill_id") String ca_bill_id,
      @Query("page_current") String page_current, @Query("page_size") String page_size);

  // 14.账单付款详情
  @GET("shop/OrderMobileTran.do?queryCaBillPayDetail")
  Observable<QueryCaBillPayDetail> queryCaBillPayDetail(@Query("ca_bill_id") String ca_bill_id,
      @Query("page_current") String page_current, @Query("page_size") String page_size);

  //----------------消息页面接口----------------

  // 查询消息数量
  @GET("system/UserMobileTran.do?queryMessagesUnreadNum")
  Observable<QueryMessagesUnreadNum> queryMessagesUnreadNum(
      @Query("message_type") String message_type, @Query("user_id") String user_id);

  // 查询消息
  @GET("system/UserMobileTran.do?queryMessages")
  Observable<QueryMessages> queryMessages(@Query("message_type") String message_type,
      @Query("user_id") String user_id);

  // 获取app版本信息
  @GET("system/UserMobileTran.do?getAppVersion")
  Observable<GetAppVersion> getAppVersion(@Query("APP_TYPE") String appType);
}
