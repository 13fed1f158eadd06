/*
 * Describes one promotion activity as it arrives in JSON, with its gifts and rule tiers nested
 * inside. The type, ruleType and actType codes are plain ints whose meanings are listed on the
 * fields. Promotion and Rule are only Serializable, while Gift is also Parcelable, and Gift's
 * writeToParcel and its Parcel constructor must keep the same field order.
 */
package com.alnonia.masterzuo.abs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Promotion implements Serializable {

  /** 活动ID */
  @SerializedName("FD_ID")
  public String            activityId;
  /** 优惠赠商品 */
  @SerializedName("GIFTS")
  public ArrayList<Gift>  gifts;
  /** 活动名字 */
  @SerializedName("FD_NAME")
  public String            name;
  /** 活动备注 */
  @SerializedName("FD_REMARK")
  public String            remark;
  /** 活动开始时间 格式：yyyy/MM/dd HH:mm */
  @SerializedName("FD_START_TIME")
  public String            startTime;
  /** 活动结束时间 */
  @SerializedName("FD_END_TIME")
  public String            endTime;
  // TODO 这几个应该放到子实体里
  /** 订金、折扣金额、满赠、赠积分、返红包 */
  @SerializedName("RULES")
  public List<Rule>       rules;

  /**
   * 活动类型。
   *
   * 5: "订金"
   * 1: "满减"
   * 2: "乘单价"
   * 3: "总价减金额"
   * 4: "直降"
   * 6: "满赠"
   * 7: "特价"
   * 8: "赠积分"
   * 9: "返红包"
   */
  @SerializedName("FD_TYPE")
  public int    type;
  /** 活动规则类型 1:满额 2:: 满量*/
  @SerializedName("FD_ORDER_RULE_TYPE")
  public int    ruleType;
  /**
   * 活动规则。
   *
   * 1： 自定义
   * 2： 按区间
   * 3： 按倍数
   * */
  @SerializedName("FD_ACT_RULE_TYPE")
  public int    actType;
  /** 满减规则哪个档次 */
  @SerializedName("FD_ORDER_RULE_AMOUNT")
  public int    ruleAmount;
  /** 活动规则中倍数或者自定义的值 */
  @SerializedName("FD_ACT_RULE_AMOUNT")
  public String actAmount;

  /** 满赠赠送数量 */
  @SerializedName("FD_GIFT_COUNT")
  public String  giftCount;
  /** 特价商品ID */
  @SerializedName("GOODS_ID")
  public String  goodsId;
  /** 特价商品限时*/
  @SerializedName("FD_GOODS_LIMIT")
  public String goodsLimitt;
  /** 参与活动的商家：0 采购商 1 经销商 2 卖家公用*/
   @SerializedName("FD_MERCHANT_TYPE")
   public String userType;

  /**
   * Promotion活动的赠品。
   */
  public static class Gift implements Parcelable, Serializable {

    /** 赠品商品图片 */
    @SerializedName("GOODS_PIC")
    public String  thumb;
    /** 赠品商品条码 */
    @SerializedName("GOODS_CODE")
    public String  code;
    /** 赠品商品个数 */
    @SerializedName(value = "FD_ACCOUNT", alternate = "FD_NUM")
    public int     num;
    /** 赠品商品 */
    @SerializedName("GOODS_NAME")
    public String  name;
    /** 赠品商品id */
    @SerializedName("GOODS_ID")
    public String  id;
    /** 赠品商品单位 */
    @SerializedName("FD_UNIT_NAME")
    public String  unit;
    /** 参与直降商品时候的折扣 */
    @SerializedName("RATE")
    public float discount;
    /** 特价商品原价 */
    @SerializedName("FD_TOTAL_PRICE")
    public String         totalOriginal;
    /** 特价商品现价 */
    @SerializedName("FD_TOTAL_PRICE_PRESENT")
    public String         totalNow;

    /**
     * No-argument constructor for building a Gift in code or through Gson; the protected Parcel
     * constructor below is used only through CREATOR.
     */
    public Gift() {}

    /**
     * CREATOR is the static field Android looks up to rebuild Gift objects from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {

      @Override
      public Gift createFromParcel(Parcel in) {
        return new Gift(in);
      }

      @Override
      public Gift[] newArray(int size) {
        return new Gift[size];
      }
    };

    /**
     * Writes nine values in a fixed order: thumb, code, num, name, id, unit, discount,
     * totalOriginal, totalNow. The Parcel constructor reads them back by position, so adding or
     * moving a field here without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(thumb);
      dest.writeString(code);
      dest.writeInt(num);
      dest.writeString(name);
      dest.writeString(id);
      dest.writeString(unit);
      // discount is a float, so it is written with writeFloat to pair with readFloat on the read
      // side.
      dest.writeFloat(discount);
      dest.writeString(totalOriginal);
      dest.writeString(totalNow);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Reads the values in the same order writeToParcel wrote them; if the order differed, the unit
     * string could land in name, for example.
     */
    protected Gift(Parcel in) {
      thumb = in.readString();
      code = in.readString();
      num = in.readInt();
      name = in.readString();
      id = in.readString();
      unit = in.readString();
      discount=in.readFloat();
      totalOriginal=in.readString();
      totalNow=in.readString();
    }
  }

  /**
   * One rule tier of a promotion; its gifts list is separate from the top-level Promotion.gifts,
   * and both amounts are doubles that stay 0 when the JSON leaves them out.
   */
  public static class Rule implements Serializable {

    /** 组合ID */
    @SerializedName("RULE_ID")
    public String      rId;
    /** 具体规则ID */
    @SerializedName("FD_ID")
    public String      id;
    /** 礼品，特价 */
    @SerializedName("GIFTS")
    public List<Gift> gifts;
    /** 活动的订金，折扣金额，送积分 */
    @SerializedName("FD_AMOUNT")
    public double      amount;
    /** 满赠活动规则中改价 */
    @SerializedName("FD_REDUCTION_AMOUNT")
    public double      reductionAmount;
  }
}
