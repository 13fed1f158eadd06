/*
 * Holds an order preview parsed by Gson; discount, goods total and subtotal use explicit keys,
 * while maxIntegral, integralRule, totalScore and special use their own field names as JSON keys.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPreview {

  //按规则优惠
  @SerializedName("discount")
  public double     discount;
  //商品总价
  @SerializedName("goodsTotalPrice")
  public double     goodsTotalPrice;
  //订单不含运费总价
  @SerializedName("subtotal")
  public double     subtotal;
  //可用积分数
  public int        maxIntegral;
  //积分兑换人民币规则比例
  public float      integralRule;

  //积分累计
  public int               totalScore;
  //赠品
  @SerializedName("gifts")
  public List<Promotion.Gift> gifts;
  //特价商品
  public List<GoodsSpecial>   special;
}
