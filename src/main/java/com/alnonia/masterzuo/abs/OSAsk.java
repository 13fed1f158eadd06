/*
 * Declares the shop app's HTTP endpoints as a Retrofit interface and adds wrapper methods that
 * build their request data. Most wrappers fill a Gson JsonObject and pass it through params2Body,
 * which adds the current user's customer and user ids and serializes it as JSON. They then call
 * ask(), inherited from the base class typed on Ask, and return the resulting Call unstarted.
 * Payment wrappers instead take their body from PayCreditParams or PayItemParams, and the
 * constructor overload they pick sets the variant. bindUrl and bindOkHttpTimeout supply the server
 * root and timeout to the base class, and brands alone enqueues its own call and stores the result
 * locally.
 */
package com.alnonia.masterzuo.abs;

import abs.Api;
import abs.Callback;
import abs.ask.Call;
import abs.kit.KitCheck;
import abs.sqlite.query.From;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alnonia.masterzuo.abs.data.Abp;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.abs.data.BillDelivery;
import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.data.CollectionOrder;
import com.alnonia.masterzuo.abs.data.CreditBill;
import com.alnonia.masterzuo.abs.data.DeliveryItem;
import com.alnonia.masterzuo.abs.data.Integral;
import com.alnonia.masterzuo.abs.data.OrderGoods;
import com.alnonia.masterzuo.abs.data.OrderPreview;
import com.alnonia.masterzuo.abs.data.Pay;
import com.alnonia.masterzuo.abs.data.PayCollection;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.abs.data.Region;
import com.alnonia.masterzuo.abs.data.Upload;
import com.alnonia.masterzuo.abs.tools.PayCreditParams;
import com.alnonia.masterzuo.abs.tools.PayItemParams;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.AlipayBean;
import com.alnonia.masterzuo.model.order.PayWeiXin;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Binding the generic base to the nested Ask interface makes ask() return proxies whose methods
 * are the declarations below, so each wrapper's return type follows the matching declaration.
 */
public class OSAsk extends abs.ask.Ask<OSAsk.Ask> {

  @Override
  protected String bindUrl() {
    // A masterzuo.baseUrl system property wins when set; otherwise ApiManager.networkIsStaging
    // picks the staging or production root. Every relative path in Ask resolves against this
    // value, and Retrofit requires it to end with a slash.
    return System.getProperty("masterzuo.baseUrl", ApiManager.networkIsStaging ? "http://203.0.113.10:16667/" : "http://shop.example/");
  }

  @Override
  public int bindOkHttpTimeout() {
    // 60 * 1000 = 60000, one minute when read as milliseconds.
    return 60 * 1000;
  }

  /**
   * Mutates the given object: cus_id and user_id are filled from the current local user only when
   * the key is absent, so a caller-supplied value wins. For example, addressEdit sets cus_id
   * itself, so only user_id is appended. The string is encoded when the body is created, so later
   * edits to the object are not sent.
   */
  public RequestBody params2Body(JsonObject params) {
    if (!params.has("cus_id")) {
      params.addProperty("cus_id", UserManager.getInstance().getLocalUer().getCustomerID());
    }
    if (!params.has("user_id")) {
      params.addProperty("user_id", UserManager.getInstance().getLocalUer().getSYSUSER_ID());
    }
    return RequestBody.create(MediaType.parse("application/json"), params.toString());
  }

  /**
   * The text after '?' in each path is the server-side method selector. Body-taking endpoints
   * expect JSON from params2Body or from the PayCreditParams and PayItemParams helpers.
   */
  public interface Ask {

    @GET("system/UserMobileTran.do?sendSms")
    Call<Abs> signCode(@Query("mobile") String phone);

    @POST("system/UserMobileTran.do?register")
    Call<Abs> signUp(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/shop/addressControllerMobileTran.do?deleteAddressBatch")
    Call<Abs> addressDelete(@Field("cus_id") String cusId, @Field("adr_ids") String ids);

    @POST("api/shop/addressControllerMobileTran.do?saveOrUpdate")
    Call<Abs> addressEdit(@Body RequestBody body);

    /**
     * page_current starts at 1 by the convention used in this class, as the brands call shows.
     */
    @GET("api/shop/addressControllerMobileTran.do?getAddressList")
    Call<Abs<List<Address>>> addresses(@Query("cus_id") String cusId, @Query("page_current") int pageCurrent, @Query("page_size") int pageSize);

    @GET("api/shop/addressControllerMobileTran.do?getAreaList")
    Call<Abs<List<Region>>> region(@Query("parent_code") String parentCode);

    @GET("shop/GoodsMobileTran.do?getGoodsBrandList")
    Call<Abp<List<Brand>>> brands(@Query("recommend") String recommend, @Query("page_current") int page, @Query("page_size") int pageSize);

    @GET("shop/CustomerInfoMobileTran.do?getCustomerScoreRecordPage")
    Call<Abp<List<Integral>>> integrals(@Query("cus_id") String cusId, @Query("page_current") int page, @Query("page_size") int pageSize);

    @GET("api/shop/accountMobileTran.do?wallet")
    Call<Abs<QZTIndividual>> qztUrl(@Query("sysuser_id") String sysUserId);

    @POST("api/shop/accountMobileTran.do?saveIndividuaAccount")
    Call<Abs> qztOpenIndividual(@Body RequestBody body);

    @GET("api/shop/accountMobileTran.do?registerCode")
    Call<Abs> qztCodeSend(@Query("mobile") String phone);

    @GET("api/shop/receivedPaymentsMobileTran.do?statementOfAccount")
    Call<Abs<List<CreditBill>>> creditBill(@Query("cus_id") String cusId);

    @POST("api/shop/receivedPaymentsMobileTran.do?invoiceDetail")
    Call<Abs<List<DeliveryItem>>> deliveryItem(@Body RequestBody body);

    @POST("api/shop/receivedPaymentsMobileTran.do?pageQueryInvoice")
    Call<Abs<List<BillDelivery>>> billDelivery(@Body RequestBody body);

    /**
     * Delivery-bill payment routes read the payer ids, bill numbers and, where used, channel tag
     * or instalment period from a PayCreditParams body.
     */
    @POST("api/shop/receivedPaymentsMobileTran.do?redirectBatchPay") //经钱通
    Call<Abs<Pay>> deliveryPayQZT(@Body RequestBody body);

    @POST("api/shop/receivedPaymentsMobileTran.do?wechatAppBatchPay") //微信
    Call<Abs<Pay>> deliveryPayWeXin(@Body RequestBody body);

    @POST("api/shop/receivedPaymentsMobileTran.do?wechatAppBatchPay") //支付宝
    Call<Abs<AlipayBean>> deliveryPayAlipay(@Body RequestBody body);

    @POST("api/shop/receivedPaymentsMobileTran.do?periodAppBatchPay") //分期
    Call<Abs<Pay>> deliveryPayCard(@Body RequestBody body);

    @GET("api/shop/deliverofgoodsMobileTran.do?getNoSendDetails")
    Call<Abs<List<OrderGoods>>> orderDeliveryUn(@Query("orderId") String orderId, @Query("busType") String busType);

    @POST("api/shop/deliverofgoodsMobileTran.do?sendGoods")
    Call<Abs<List<OrderGoods>>> orderDeliverySend(@Body RequestBody body);

    @POST("api/shop/deliverofgoodsMobileTran.do?signSendDetail")
    Call<Abs> orderDeliverySign(@Body RequestBody body);

    /**
     * Item payment routes read their data from a PayItemParams body, keyed by the order business
     * type and the selected item ids.
     */
    @POST("api/shop/deliverofgoodsMobileTran.do?redirectBatchPay") //经钱通
    Call<Abs<Pay>> itemPayQZT(@Body RequestBody body);

    @POST("api/shop/deliverofgoodsMobileTran.do?wechatAppBatchPay") //微信
    Call<Abs<Pay>> itemPayWeXin(@Body RequestBody body);

    @POST("api/shop/deliverofgoodsMobileTran.do?wechatAppBatchPay") //支付宝
    Call<Abs<AlipayBean>> itemPayAlipay(@Body RequestBody body);

    @POST("api/shop/deliverofgoodsMobileTran.do?periodAppBatchPay") //分期
    Call<Abs<Pay>> itemPayCard(@Body RequestBody body);

    @POST("shop/OrderMobileTran.do?codPaymentOfflineSignApply")//线下支付
    Call<Abs> itemPayOffline(@Body RequestBody body);

    @GET("system/UserMobileTran.do?setMyCarGoodsNum")
    Call<Abs> setCartNum(@Query("car_id") String carId, @Query("num") String num);

    @GET("system/UserMobileTran.do?smsCaptchaValid")
    Call<Abs> orderSignSmsValidation(@Query("user_id") String userId, @Query("order_no") String order_no, @Query("captcha") String captcha);

    @GET("system/UserMobileTran.do?sendSignSms")
    Call<Abs> orderSignSms(@Query("user_id") String userId, @Query("order_no") String order_no);

    @GET("system/UserMobileTran.do?getSignMobile")
    Call<Abs<String>> getSignPhone(@Query("cus_id") String cusId);

    @GET("system/UserMobileTran.do?saveOrUpdateSignMobile")
    Call<Abs> setSignPhone(@Query("cus_id") String cusId, @Query("mobile_number") String phone);

    @GET("api/shop/qrcodeOrderMobileTran.do?queryPeriodParam")
    Call<Abs<CardPeriod>> cardPeriod();

    @POST("api/shop/qrcodeOrderMobileTran.do?createQrcodeOrder")
    Call<Abs<CollectionOrder>> collectionCreate(@Body RequestBody body);

    @POST("api/shop/qrcodeOrderMobileTran.do?payForQrcodeOrder")
    Call<Abs<CollectionOrder>> collectionQrCode(@Body RequestBody body);

    @POST("api/shop/qrcodeOrderMobileTran.do?listQrcodeOrder")
    Call<Abs<List<CollectionOrder>>> collectionOrders(@Body RequestBody body);

    @POST("api/shop/orderOperateMobileTran.do?wechatAppBatchPay")
    Call<PayWeiXin> orderPayWeixin(@Body RequestBody body);

    /**
     * orderPayWechat, orderPay and orderPayAlipay share one route and differ only in the type Gson
     * parses the data into. The caller must choose the declaration matching the response shape it
     * expects.
     */
    @POST("api/shop/orderOperateMobileTran.do?pay")
    Call<Abs<String>> orderPayWechat(@Body RequestBody body);

    /**
     * The last part name embeds a closing quote and a filename attribute. Retrofit writes part
     * names verbatim into the Content-Disposition header, so the file part is sent with a
     * filename.
     */
    @Multipart
    @POST("api/shop/accountMobileTran.do?upload")
    Call<Upload> upload(@Part("uploadRootFolder") RequestBody type, @Part("name") RequestBody name, @Part("type") RequestBody ext, @Part("lastModifiedDate") RequestBody currentTime, @Part("size") RequestBody length, @Part("file\"; filename=\"image.jpg") RequestBody file);

    @POST("api/shop/orderOperateMobileTran.do?pay")// 获取支付信息
    Call<Abs<Pay>> orderPay(@Body RequestBody body);

    @POST("api/shop/orderOperateMobileTran.do?pay")// 获取支付宝订单信息
    Call<Abs<String>> orderPayAlipay(@Body RequestBody body);

    @GET("shop/GoodsOrderMobileTran.do?paymentPage")
    Call<Abs<PayCollection>> orderPayCollection(@Query("cus_id") String cusId, @Query("orderId") String orderId);

    @GET("shop/GoodsActivityMobileTran.do?promotions")
    Call<Abs<List<Promotion>>> promotions(@Query("cus_id") String cusId, @Query("goodsId") String goodsId);

    @GET("shop/GoodsActivityMobileTran.do?activitys")
    Call<Abs<OrderPreview>> orderPreview(@Query("cus_id") String cusId, @Query("goodsIdsAndNums") String goodsIdsAndNums);

    @POST("api/shop/orderOperateMobileTran/cod.do")
    Call<Abs<Pay>> payByDelibery(@Body RequestBody body);

    @POST("api/shop/orderOperateMobileTran.do?redirectBatchPay") //经钱通
    Call<Abs<Pay>> orderPayQZT(@Body RequestBody body);

    @POST("api/shop/orderOperateMobileTran.do?limitPay")
    Call<Abs>orderPaySX(@Body RequestBody body);

    @GET("shop/CustomerInfoMobileTran.do?inviteCodeBindAgent")
    Call<Abs> inviteCode(@Query("cus_id") String cusId, @Query("user_id") String userId, @Query("invite_code") String inviteCode);
  }

  /**
   * payChannel is converted with Integer.valueOf, so a non-numeric value throws
   * NumberFormatException here, before any request is built.
   */
  public Call<Abs<CollectionOrder>> collectionCreate(CollectionOrder order) {
    JsonObject json = new JsonObject();
    json.addProperty("payAmount", order.payAmount);
    json.addProperty("chargeChannelType", Integer.valueOf(order.payChannel));
    // Optional fields are left out entirely when empty rather than sent as empty strings.
    if (!KitCheck.isEmpty(order.remark)) {
      json.addProperty("remark", order.remark);
    }
    if (!KitCheck.isEmpty(order.loanFeeMode)) {
      json.addProperty("loanFeeMode", order.loanFeeMode);
    }
    if (!KitCheck.isEmpty(order.instalments)) {
      json.addProperty("instalments", order.instalments);
    }
    return ask().collectionCreate(params2Body(json));
  }

  public Call<Abs<CollectionOrder>> collectionQrCode(String orderNo) {
    JsonObject json = new JsonObject();
    json.addProperty("orderNo", orderNo);
    return ask().collectionQrCode(params2Body(json));
  }

  /**
   * This list's paging travels in the JSON body, unlike the GET list endpoints that page through
   * query parameters.
   */
  public Call<Abs<List<CollectionOrder>>> collectionOrders(String payStatus, int pageCurrent, int pageSize) {
    JsonObject json = new JsonObject();
    json.addProperty("payStatus", payStatus);
    json.addProperty("page_current", pageCurrent);
    json.addProperty("page_size", pageSize);
    return ask().collectionOrders(params2Body(json));
  }

  /**
   * Only the file contents and size come from filePath. The folder, display name and content type
   * are fixed literals whatever the actual file is.
   */
  public Call<Upload> upload(String filePath) {
    RequestBody biz = RequestBody.create(MediaType.parse("text/html"), "individuaAccount");
    RequestBody name = RequestBody.create(MediaType.parse("text/html"), "u664.png");
    RequestBody type = RequestBody.create(MediaType.parse("text/html"), "image/jpg");
    // The current time is formatted as a browser-style date string with a fixed offset label, not
    // the file's real modification time.
    RequestBody lastModifiedDate = RequestBody.create(MediaType.parse("text/html"), new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT+0800' (中国标准时间)", Locale.CHINA).format(new Date()));
    // File.length() yields 0 for a missing file. The file body below reads the contents only when
    // the request is written.
    RequestBody length = RequestBody.create(MediaType.parse("text/html"), String.valueOf(new File(filePath).length()));
    RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
    return ask().upload(biz, name, type, lastModifiedDate, length, photo);
  }

  /**
   * Maps the model's fields onto the server's key names one to one. None are checked, so null
   * values go out as JSON nulls.
   */
  public Call<Abs> qztOpenIndividual(QZTIndividual individual) {
    JsonObject json = new JsonObject();
    json.addProperty("real_name", individual.legalName);
    json.addProperty("cert_no", individual.legalCertificate);
    json.addProperty("cret_front", individual.legalCertificatePositive);
    json.addProperty("cretback", individual.legalCertificateReverse);
    json.addProperty("com_name", individual.companyName);
    json.addProperty("individual_certificate", individual.companyCertificate);
    json.addProperty("individual_certificate_photo", individual.companyCertificatePhoto);
    json.addProperty("organization_address", individual.companyAddress);
    json.addProperty("mobile", individual.phone);
    json.addProperty("captcha", individual.smsCode);
    // out_user_id repeats the system user id that params2Body also adds as user_id.
    json.addProperty("out_user_id", UserManager.getInstance().getLocalUer().getSYSUSER_ID());
    return ask().qztOpenIndividual(params2Body(json));
  }

  public Call<Abs<List<CreditBill>>> creditBill() {
    return ask().creditBill(UserManager.getInstance().getLocalUer().getCustomerID());
  }

  /**
   * Unlike orderDeliverySend, every key is always sent, so a null status or billId goes out as a
   * JSON null rather than being omitted.
   */
  public Call<Abs<List<BillDelivery>>> billDelivery(String status, String billId, int pageCurrent, int pageSize) {
    JsonObject json = new JsonObject();
    json.addProperty("invoice_status", status);
    json.addProperty("search_key", billId);
    json.addProperty("page_current", pageCurrent);
    json.addProperty("page_size", pageSize);
    return ask().billDelivery(params2Body(json));
  }

  public Call<Abs<List<DeliveryItem>>> deliveryItem(String searchKey, int pageCurrent, int pageSize) {
    JsonObject json = new JsonObject();
    json.addProperty("search_key", searchKey);
    json.addProperty("page_current", pageCurrent);
    json.addProperty("page_size", pageSize);
    return ask().deliveryItem(params2Body(json));
  }

  /**
   * PayCreditParams is selected by argument count and order: ids then bill numbers here, a leading
   * channel tag for the two channel variants, and bill numbers first with a period for
   * instalments.
   */
  public Call<Abs<Pay>> deliveryPayQZT(List<String> nos) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayCreditParams param = new PayCreditParams(user.getSYSUSER_ID(), user.getCustomerID(), nos);
    return ask().deliveryPayQZT(param.body());
  }

  public Call<Abs<Pay>> deliveryPayWeXin(List<String> nos) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayCreditParams param = new PayCreditParams("WECHAT", user.getSYSUSER_ID(), user.getCustomerID(), nos);
    return ask().deliveryPayWeXin(param.body());
  }

  public Call<Abs<AlipayBean>> deliveryPayAlipay(List<String> nos) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayCreditParams param = new PayCreditParams("ALIPAY", user.getSYSUSER_ID(), user.getCustomerID(), nos);
    return ask().deliveryPayAlipay(param.body());
  }

  /**
   * The period is passed as given, presumably chosen from the options cardPeriod returns.
   */
  public Call<Abs<Pay>> deliveryPayCard(List<String> nos, String period) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayCreditParams param = new PayCreditParams(nos, period, user.getSYSUSER_ID(), user.getCustomerID());
    return ask().deliveryPayCard(param.body());
  }

  public Call<Abs<List<OrderGoods>>> orderDeliverySend(String orderId, String busType, String status) {
    JsonObject json = new JsonObject();
    json.addProperty("orderId", orderId);
    json.addProperty("busType", busType);
    // An empty status leaves the key out, so the server receives only orderId and busType.
    if (!KitCheck.isEmpty(status)) {
      json.addProperty("status", status);
    }
    return ask().orderDeliverySend(params2Body(json));
  }

  /**
   * The signer's id and name come from the local user, while cus_id and user_id are still added by
   * params2Body.
   */
  public Call<Abs> orderDeliverySign(String orderId, String busType, List<String> ids) {
    JsonObject json = new JsonObject();
    json.addProperty("orderId", orderId);
    json.addProperty("busType", busType);
    json.addProperty("userId", UserManager.getInstance().getLocalUer().getSYSUSER_ID());
    json.addProperty("userName", UserManager.getInstance().getLocalUer().getSYSUSER_NAME());
    JsonArray array = new JsonArray();
    // An empty list sends an empty sendDetailId array, and a null list throws before any request
    // is built.
    for (String id : ids) {
      array.add(id);
    }
    json.add("sendDetailId", array);
    return ask().orderDeliverySign(params2Body(json));
  }

  /**
   * PayItemParams mirrors PayCreditParams: a leading channel tag picks a channel variant, and a
   * list-first form carries a period for instalments or, with no period, the offline payment.
   */
  public Call<Abs<Pay>> itemPayQZT(String busType, List<String> itemIds) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayItemParams param = new PayItemParams(user.getSYSUSER_ID(), user.getCustomerID(), busType, itemIds);
    return ask().itemPayQZT(param.body());
  }

  public Call<Abs<Pay>> itemPayWeXin(String busType, List<String> itemIds) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayItemParams param = new PayItemParams(user.getSYSUSER_ID(), user.getCustomerID(), "WECHAT", busType, itemIds);
    return ask().itemPayWeXin(param.body());
  }

  public Call<Abs<AlipayBean>> itemPayAlipay(String busType, List<String> itemIds) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayItemParams param = new PayItemParams(user.getSYSUSER_ID(), user.getCustomerID(), "ALIPAY", busType, itemIds);
    return ask().itemPayAlipay(param.body());
  }

  public Call<Abs<Pay>> itemPayCard(String busType, List<String> itemIds, String period) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayItemParams param = new PayItemParams(itemIds, user.getSYSUSER_ID(), user.getCustomerID(), busType, period);
    return ask().itemPayCard(param.body());
  }

  /**
   * Because cus_id is set from the argument, params2Body keeps it instead of using the local
   * user's customer id.
   */
  public Call<Abs> addressEdit(String cusId, String id, String name, String phone, String addr, String state) {
    JsonObject json = new JsonObject();
    json.addProperty("cus_id", cusId);
    json.addProperty("addr_id", id);
    json.addProperty("receiver_name", name);
    json.addProperty("receiver_phone", phone);
    json.addProperty("addr", addr);
    json.addProperty("state", state);
    return ask().addressEdit(params2Body(json));
  }

  /**
   * The offline form of PayItemParams takes no channel or period. It goes to the order route for
   * applying to pay offline.
   */
  public Call<Abs> itemPayOffline(String busType, List<String> itemIds) {
    LocalUser user = UserManager.getInstance().getLocalUer();
    PayItemParams param = new PayItemParams(itemIds, user.getSYSUSER_ID(), user.getCustomerID(), busType);
    return ask().itemPayOffline(param.body());
  }

  /**
   * params2Body still adds cus_id and user_id from whatever local user the manager holds at
   * sign-up time.
   */
  public Call<Abs> signUp(String name, String address, String phone, String code, String password) {
    JsonObject json = new JsonObject();
    json.addProperty("userName", name);
    json.addProperty("mobile", phone);
    json.addProperty("captcha", code);
    json.addProperty("address", address);
    json.addProperty("password", password);
    return ask().signUp(params2Body(json));
  }

  /**
   * Fire-and-forget: it starts the request itself and returns nothing, so callers learn of new
   * data only by reading the local Brand store afterwards.
   */
  public void brands(final String recommend) {
    // A page size of 10000 on page 1 fetches the whole list in one request, with no further pages
    // requested.
    Api.ask(OSAsk.class).brands(recommend, 1, 10000).enqueue(new Callback<Abp<List<Brand>>>() {

      @Override public void success(Abp<List<Brand>> abp) {
        // With no recommend value, the data is inserted with an empty selection. Otherwise the
        // insert is scoped to rows whose RECOMMEND column equals the given value.
        if (KitCheck.isEmpty(recommend)) {
          Brand.insert(abp.data(), "");
        } else {
          Brand.insert(abp.data(), Brand.RECOMMEND + "=?", From.args(recommend + ""));
        }
      }

      // Failures are ignored, so the local Brand data stays as it was and nothing is reported.
      @Override public void failure(int code, String message) {
      }
    });
  }
}
