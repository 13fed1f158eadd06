/*
 * Holds the request body for paying invoices on credit, serialized by Gson. The invoice numbers
 * are sent under invoiceNoList. Each constructor sets loanFeeMode to BUYER and fills the inherited
 * userID and cusID. The overloads differ in whether they carry a device type, a ps_code or an
 * instalment count.
 */
package com.alnonia.masterzuo.abs.tools;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.Params;

import java.util.List;

public class PayCreditParams extends Params {
	@SerializedName("deviceType")
	public String deviceType;
	public String loanFeeMode;
	public String ps_code;
	@SerializedName("invoiceNoList")
	public List<String> nos;
	public String instalments;

	public PayCreditParams(String userID, String cusID, List<String> nos, String deviceType) {
		// The ANDROID default is replaced a few lines below by the deviceType argument, so the
		// caller's value is what gets sent.
		this.deviceType = "ANDROID";
		this.loanFeeMode = "BUYER";
		this.userID = userID;
		this.cusID = cusID;
		this.nos = nos;
		this.deviceType = deviceType;
	}

	/**
	 * This is the instalment variant. deviceType stays ANDROID and ps_code is left unset.
	 */
	public PayCreditParams(List<String> nos, String instalments, String userID, String cusID) {
		this.deviceType = "ANDROID";
		this.loanFeeMode = "BUYER";
		this.userID = userID;
		this.cusID = cusID;
		this.nos = nos;
		this.instalments = instalments;
	}

	public PayCreditParams(String userID, String cusID, List<String> nos) {
		this(userID, cusID, nos, "ANDROID");
	}

	/**
	 * This delegates with ANDROID and then adds ps_code. The String-first order tells it apart
	 * from the four-argument overload that ends in deviceType.
	 */
	public PayCreditParams(String ps_code, String userID, String cusID, List<String> nos) {
		this(userID, cusID, nos, "ANDROID");
		this.ps_code = ps_code;
	}
}
