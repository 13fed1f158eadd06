/*
 * Holds the request body for paying items, serialized by Gson. detailIds carries detail ids and
 * deliverIdList carries delivery numbers. Each constructor sets loanFeeMode to BUYER and fills the
 * inherited userID and cusID plus busType. Each also copies the local user's SYSUSER id and name
 * from UserManager's singleton. Those two values are fixed when the object is built, so later
 * changes to the local user are not picked up. The overloads choose which list is filled and
 * whether a ps_code, an instalment count or a custom device type is added.
 */
package com.alnonia.masterzuo.abs.tools;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.model.Params;

import java.util.List;

public class PayItemParams extends Params {
	@SerializedName("detailIds")
	public List<String> ids;
	@SerializedName("deliverIdList")
	public List<String> nos;

	@SerializedName("deviceType")
	public String deviceType;
	public String busType;
	/**
	 * This field is separate from the inherited userID. It is filled from UserManager, not from a
	 * constructor argument.
	 */
	public String userId;
	public String loanFeeMode;
	public String ps_code;
	public String instalments;
	public String userName;

	/**
	 * The deviceType argument overrides the ANDROID default set just above. The ids list is left
	 * null.
	 */
	public PayItemParams(String userID, String cusID, String busType, List<String> nos, String deviceType) {
		this.deviceType = "ANDROID";
		this.loanFeeMode = "BUYER";
		this.userID = userID;
		this.cusID = cusID;
		this.busType = busType;
		this.nos = nos;
		this.deviceType = deviceType;
		this.userId = UserManager.getInstance().getLocalUer().getSYSUSER_ID();
		this.userName = UserManager.getInstance().getLocalUer().getSYSUSER_NAME();
	}

	/**
	 * This fills only ids (detailIds); nos stays null. deviceType is fixed to ANDROID.
	 */
	public PayItemParams(List<String> ids, String userID, String cusID, String busType) {
		this.deviceType = "ANDROID";
		this.loanFeeMode = "BUYER";
		this.userID = userID;
		this.cusID = cusID;
		this.busType = busType;
		this.ids = ids;
		this.deviceType = "ANDROID";
		this.userId = UserManager.getInstance().getLocalUer().getSYSUSER_ID();
		this.userName = UserManager.getInstance().getLocalUer().getSYSUSER_NAME();
	}

	/**
	 * This fills nos together with instalments. deviceType is always ANDROID here.
	 */
	public PayItemParams(List<String> nos, String userID, String cusID, String busType, String instalments) {
		this.deviceType = "ANDROID";
		this.loanFeeMode = "BUYER";
		this.userID = userID;
		this.cusID = cusID;
		this.busType = busType;
		this.nos = nos;
		this.deviceType = "ANDROID";
		this.userId = UserManager.getInstance().getLocalUer().getSYSUSER_ID();
		this.userName = UserManager.getInstance().getLocalUer().getSYSUSER_NAME();
		this.instalments = instalments;
	}

	public PayItemParams(String userID, String cusID, String busType, List<String> nos) {
		this(userID, cusID, busType, nos, "ANDROID");
	}

	/**
	 * This delegates with ANDROID and then adds ps_code, which the delegate leaves unset.
	 */
	public PayItemParams(String userID, String cusID, String ps_code, String busType, List<String> nos) {
		this(userID, cusID, busType, nos, "ANDROID");
		this.ps_code = ps_code;
	}

}
