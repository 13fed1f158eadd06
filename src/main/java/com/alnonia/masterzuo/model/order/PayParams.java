/*
 * Request body for payment calls. Each constructor fills the inherited userID and cusID plus the
 * order numbers, and Gson writes nos under orderNoList and ids under orderIds.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.Params;

import java.util.List;

public class PayParams extends Params
{
    @SerializedName(value = "orderNoList")
    public List<String> nos;

    /**
     * No constructor sets ids, so it stays null unless assigned directly.
     */
    @SerializedName(value = "orderIds")
    public List<String> ids;

    @SerializedName(value = "deviceType")
    public String deviceType;

    public String payCode;

    public PayParams(String userID, String cusID, List<String> nos)
    {
        this.userID = userID;
        this.cusID = cusID;
        this.nos = nos;
        // The three-argument form fixes deviceType to ANDROID; the other two take it from the
        // caller.
        deviceType = "ANDROID";
    }

    public PayParams(String userId, String deviceType, String cusID, List<String> nos)
    {
        this.userID = userId;
        this.cusID = cusID;
        this.nos = nos;
        this.deviceType = deviceType;
    }

    public PayParams(String payCode, String userId, String deviceType, String cusID, List<String> nos)
    {
        this.userID = userId;
        this.cusID = cusID;
        this.nos = nos;
        this.deviceType = deviceType;
        this.payCode = payCode;
    }


}
