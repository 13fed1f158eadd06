/*
 * Gson model for a payment response: the plat_shop_order object fills OrderInfo and the
 * plat_pay_switch array fills one PayWay per payment option. Prices are kept as strings rather
 * than numbers, and each PayWay may carry a list of discount gifts and a Credit.DataBean from the
 * CREDIT_PAYMENT object.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.membercenter.Credit;

import java.util.List;

public class PayCollection {

  @SerializedName("plat_shop_order")
  public OrderInfo    orderInfo;
  @SerializedName("plat_pay_switch")
  public List<PayWay> payWays;

  public static class OrderInfo {

    @SerializedName("FD_ID")
    public String id;
    @SerializedName("FD_NO")
    public String no;
    /**
     * Kept as the raw FD_ORDER_TOTAL_PRICE string, so no numeric parsing happens here.
     */
    @SerializedName("FD_ORDER_TOTAL_PRICE")
    public String money;
  }

  public static class PayWay {

    /** 支付方式名称 */
    @SerializedName("PS_NAME")
    public String              name;
    /** 支付类型备注 */
    @SerializedName("PS_REMARKS")
    public String              des;
    /** 支付类型代码 */
    @SerializedName("PS_CODE")
    public String              code;
    /** 是否有优惠 */
    @SerializedName("HAVE_DISCOUNT")
    public boolean             haveDiscount;
    /** 原价 */
    @SerializedName("PAY_ORIGINAL_PRICE")
    public String              moneyOriginal;
    /** 优惠后价格 */
    @SerializedName("PAY_PRESENT_PRICE")
    public String              moneyDiscount;
    /** 优惠信息 */
    @SerializedName("DISCOUNTS")
    public List<Promotion.Gift> discounts;
    @SerializedName("CREDIT_PAYMENT")
    public Credit.DataBean credit;
  }
}
