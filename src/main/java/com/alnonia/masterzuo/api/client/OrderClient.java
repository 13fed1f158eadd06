/*
 * Declares the order endpoints as Retrofit calls that return RxJava Observables. They cover saving
 * an order, paged order queries, order counts, details of orders, goods and deliveries,
 * cancelling, signing and confirming, removing goods from an order, and the WeChat, qzt and credit
 * payments. The order save, the two paged queries and the three payments POST a RequestBody built
 * by the caller. Every other call is a GET that passes identifiers and paging as @Query
 * parameters.
 */
package com.alnonia.masterzuo.api.client;

import com.alnonia.masterzuo.model.order.OrderCancel;
import com.alnonia.masterzuo.model.order.OrderConfirm;
import com.alnonia.masterzuo.model.order.OrderDeleteGoods;
import com.alnonia.masterzuo.model.order.OrderSign;
import com.alnonia.masterzuo.model.order.PayCredit;
import com.alnonia.masterzuo.model.order.PayQZT;
import com.alnonia.masterzuo.model.order.PayWeiXin;
import com.alnonia.masterzuo.model.order.QueryMyOrder;
import com.alnonia.masterzuo.model.order.QueryMyOrderNum;
import com.alnonia.masterzuo.model.order.QueryOrderDetail;
import com.alnonia.masterzuo.model.order.QueryOrderInfo;
import com.alnonia.masterzuo.model.order.QueryOrderSendDetail;
import com.alnonia.masterzuo.model.order.QueryOrderSendInfo;
import com.alnonia.masterzuo.model.order.SaveOrder;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * queryMyOrders and queryCreeditOrders call different actions but parse into the same QueryMyOrder
 * model. cancelOrder, signOrder and sureOrder take the order id as FD_ID together with the acting
 * user id, whereas the detail queries call it FD_ORDER_ID. queryOrderSendDetail takes its paging
 * as Strings, while the other paged GETs take ints. deleteOrderGoods sends GOODS_IDS as a single
 * string that the caller builds.
 */
public interface OrderClient {

  // 保存订单
  @POST("shop/GoodsOrderMobileTran.do?saveOrder")
  Observable<SaveOrder> saveOrder(@Body RequestBody body);

  // 1.查询我的订单
  @POST("api/shop/orderOperateMobileTran.do?pageQueryOrder")
  Observable<QueryMyOrder> queryMyOrders(@Body RequestBody body);

  // 2.查询我的信用订单
  @POST("api/shop/orderOperateMobileTran.do?pageQueryLimitDebtOrder")
  Observable<QueryMyOrder> queryCreeditOrders(@Body RequestBody body);

  // 3.查询我的订单数量
  @GET("shop/OrderMobileTran.do?queryMyOrderNum")
  Observable<QueryMyOrderNum> queryMyOrderNum(@Query("user_id") String userId,
      @Query("cus_id") String cusId, @Query("order_status") String orderStatus);

  // 4.查询订单详情
  @GET("shop/OrderMobileTran.do?queryOrderInfo")
  Observable<QueryOrderInfo> queryOrderInfo(@Query("FD_ORDER_ID") String fdOrderId);

  // 5.查询订单商品详情
  @GET("shop/OrderMobileTran.do?queryOrderDetail")
  Observable<QueryOrderDetail> queryOrderDetail(@Query("FD_ORDER_ID") String fdOrderId,
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 6.查询配送单
  @GET("shop/OrderMobileTran.do?queryOrderSendInfo")
  Observable<QueryOrderSendInfo> queryOrderSendInfo(@Query("FD_ORDER_ID") String fdOrderId,
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 7.查询配送单详情
  @GET("shop/OrderMobileTran.do?queryOrderSendDetail")
  Observable<QueryOrderSendDetail> queryOrderSendDetail(@Query("FD_SEND_ID") String fdSendId,
      @Query("page_current") String page_current, @Query("page_size") String page_size);

  // 8.订单取消
  @GET("shop/OrderMobileTran.do?cancelOrder")
  Observable<OrderCancel> cancelOrder(@Query("FD_ID") String fdId,
      @Query("FD_CANEL_USER_ID") String userId, @Query("FD_CANEL_REASON") String reason);

  // 9.订单签收
  @GET("shop/OrderMobileTran.do?signOrder")
  Observable<OrderSign> signOrder(@Query("FD_ID") String fdId,
      @Query("FD_SIGN_USER_ID") String userId);

  // 10.订单确认
  @GET("shop/OrderMobileTran.do?sureOrder")
  Observable<OrderConfirm> sureOrder(@Query("FD_ID") String fdId,
      @Query("FD_CREATE_USER_ID") String userId);

  // 11.删除订单商品
  @GET("shop/OrderMobileTran.do?deleteOrderDetail")
  Observable<OrderDeleteGoods> deleteOrderGoods(@Query("cus_id") String customerId,
      @Query("FD_ORDER_ID") String fdOrderId,
      @Query("GOODS_IDS") String goodsIds);

  // 12.在线支付-微信APP支付
  @POST("api/shop/orderOperateMobileTran.do?wechatAppBatchPay")
  Observable<PayWeiXin> orderPayWeixin(@Body RequestBody body);

  // 13.批量支付—跳转周转通
  @POST("api/shop/orderOperateMobileTran.do?redirectBatchPay")
  Observable<PayQZT> orderPayQZT(@Body RequestBody body);

  // 14.额度支付
  @POST("api/shop/orderOperateMobileTran.do?limitPay")
  Observable<PayCredit> orderPaySX(@Body RequestBody body);
}
