/*
 * Declares the shopping endpoints as Retrofit GET calls that return RxJava Observables. They cover
 * carousel and slide pictures, goods and brand categories, goods lists and details, frequently
 * bought goods, and the shopping cart. Each relative URL names a server action after the question
 * mark, and Retrofit appends the @Query parameters to it with ampersands. The Observables send
 * nothing until subscribed, so callers choose the threads, as UserManager does with Schedulers.io
 * and the main thread for its own client.
 */
package com.alnonia.masterzuo.api.client;

import com.alnonia.masterzuo.model.homepage.ClassifyBrand;
import com.alnonia.masterzuo.model.homepage.ClassifyBrandDetail;
import com.alnonia.masterzuo.model.homepage.GoodsCarouselList;
import com.alnonia.masterzuo.model.homepage.GoodsDetail;
import com.alnonia.masterzuo.model.homepage.GoodsList;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.model.homepage.NewGoodsRecommendList;
import com.alnonia.masterzuo.model.regulargoods.EchoGoodsList;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.DeleteGoodsFromMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCarNum;
import com.alnonia.masterzuo.model.welcome.Welcome;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MainClient {

  // 1.获取首页轮播图片
  @GET("shop/GoodsCarouselMobileTran.do?getGoodsCarouselList") Observable<GoodsCarouselList>
  getGoodsCarouselList(@Query("page_current") int page_current, @Query("page_size") int page_size);

  /**
   * Calls the same carousel servlet with the getBaseSlidePicList action and the same paging, but
   * parses the reply into the Welcome model.
   */
  @GET("shop/GoodsCarouselMobileTran.do?getBaseSlidePicList") Observable<Welcome> getBaseSlidePicList(
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 2.获取商品分类列表
  @GET("shop/GoodsMobileTran.do?getGoodsTypeList") Observable<GoodsTypeList> getGoodsTypeList(
      @Query("parent_id") String parent_id, @Query("page_current") int page_current,
      @Query("page_size") int page_size);

  // 3.获取商品→品牌分类列表
  @GET("shop/GoodsMobileTran.do?getGoodsTypeList") Observable<ClassifyBrand> getGoodsTypeListForClassifyBrand(
      @Query("parent_id") String parent_id, @Query("page_current") int page_current,
      @Query("page_size") int page_size);

  // 4.获取商品→品牌分类二级列表
  @GET("shop/GoodsMobileTran.do?getGoodsTypeThirdList") Observable<ClassifyBrandDetail>
  getGoodsTypeListForClassifyBrandDetail(@Query("parent_id") String parent_id,
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 5.获取新品推荐商品列表
  @GET("shop/{path}/GoodsMobileTran.do?getNewGoodsList") Observable<NewGoodsRecommendList> getNewGoodsList(
      @Path("path") String path, @Query("price_order") String priceOrder,
      @Query("search_name") String searchName, @Query("cus_id") String customID,
      @Query("company_id") String merchantCustomerID, @Query("page_current") String page_current,
      @Query("page_size") String page_size);

  // 6.获取商品列表
  @GET("shop/{path}/GoodsMobileTran.do?getGoodsList") Observable<GoodsList> getGoodsList(
      @Path("path") String path, @Query("goods_type_id") String goodsTypeID,
      @Query("brand_id") String brandId, @Query("new_goods") boolean newGoods,
      @Query("price_order") String priceOrder, @Query("sales_volume") String salesVolume,
      @Query("search_name") String searchName, @Query("cus_id") String customID,
      @Query("company_id") String merchantCustomerID,
      @Query("merchant_custome_id") String relatedCustomerID,
      @Query("activity_id") String ActivityID, @Query("activity_type") String ActivityType,
      @Query("page_current") String page_current, @Query("page_size") String page_size);

  // 7.获取商品详情
  @GET("shop/{path}/GoodsMobileTran.do?getGoodsInfo") Observable<GoodsDetail> getGoodsInfo(
      @Path("path") String path, @Query("goods_id") String goodsId,
      @Query("cus_id") String customID);

  // 7.获取商品详情
  @GET("shop/{path}/GoodsMobileTran.do?getGoodsInfoBySkuId") Observable<GoodsDetail> getGoodsInfoBySkuId(
      @Path("path") String path, @Query("goods_id") String goodsId,
      @Query("cus_id") String customID);

  // 8.获取常购商品列表
  @GET("shop/GoodsMobileTran.do?getEchoGoodsList") Observable<EchoGoodsList> getEchoGoodsList(
      @Query("cus_id") String customID, @Query("company_id") String merchantCustomerID,
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 9.获取常购商品列表
  @GET("shop/GoodsMobileTran.do?getEchoGoodsMerchantList") Observable<EchoGoodsList> getEchoGoodsList(
      @Query("cus_id") String customID, @Query("company_id") String merchantCustomerID);

  //----------------购物车接口----------------

  // 10.添加购物车商品
  @GET("system/UserMobileTran.do?addGoodsToMyCar") Observable<AddGoodsToMyCar> addGoodsToMyCar(
      @Query("user_id") String userId, @Query("cus_id") String cusId,
      @Query("goods_id") String goodsId, @Query("sku_id") String skuId, @Query("num") String num);

  // 11.批量添加购物车商品
  @GET("system/UserMobileTran.do?addGoodsToMyCarBatch") Observable<AddGoodsToMyCar> addGoodsToMyCarBatch(
      @Query("user_id") String userId, @Query("cus_id") String cusId, @Query("detail") String detail);

  // 12.查询我的购物车
  @GET("system/UserMobileTran.do?queryMyCar") Observable<QueryMyCar> queryMyCar(
      @Query("user_id") String userId, @Query("CUS_ID") String cusId,
      @Query("page_current") int page_current, @Query("page_size") int page_size);

  // 13.查询我的购物车商家名称
  @GET("system/UserMobileTran.do?queryMyMerchantCar") Observable<QueryMyCar> queryMyCar(
      @Query("user_id") String userId, @Query("CUS_ID") String cusId);

  // 14.删除购物车商品
  @GET("system/UserMobileTran.do?deleteGoodsFromMyCar") Observable<DeleteGoodsFromMyCar>
  deleteGoodsFromMyCar(@Query("car_id") String carId);

  // 15.查询购物车商品数量
  @GET("system/UserMobileTran.do?queryMyCarNum") Observable<QueryMyCarNum> queryMyCarNum(
      @Query("user_id") String userId, @Query("cus_id") String cusId);
}
