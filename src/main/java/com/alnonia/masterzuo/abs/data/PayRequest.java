/*
 * Request body for paying one or more orders, built on the Params base class.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.Params;

import java.util.List;

public class PayRequest extends Params {

  @SerializedName("sysuser_id")
  String sysUserId;

  @SerializedName("orderIds")
  public List<String> ids;
  @SerializedName("ps_code")
  public String      payCode;
  @SerializedName("deviceType")
  public String deviceType;
  //微信接口的设备类型
  @SerializedName("wechat_deviceType")
  public String wechatDeviceType;

  /**
   * userID and cusID are fields inherited from Params; both device type fields are fixed to
   * ANDROID, and payCode is left null for the caller to set.
   */
  public PayRequest(String sysUserId, String userID, String cusID, List<String> ids) {
    this.sysUserId = sysUserId;
    this.userID = userID;
    this.cusID = cusID;
    this.ids = ids;
    deviceType = "ANDROID";
    wechatDeviceType = "ANDROID";
  }
}
