/*
 * Order query parameters on top of Params, and every constructor sets the inherited userID and
 * cusID. The three constructors fill different subsets: orderStatus with search and paging,
 * payStatus with paging, or orderStatus alone. Any field a constructor skips stays null, or 0 for
 * the ints.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.Params;

public class QueryOrderParams extends Params {
    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("search_key")
    public String searchKey;

    /**
     * Set only by the first two constructors. The third leaves both paging ints at 0.
     */
    @SerializedName("page_current")
    public int pageCurrent;

    @SerializedName("page_size")
    public int pageSize;

    @SerializedName("pay_status")
    public String payStatus;

    public QueryOrderParams(String userID, String cusID, String orderStatus, String searchKey, int pageCurrent, int pageSize) {
        this.userID = userID;
        this.cusID = cusID;
        this.orderStatus = orderStatus;
        this.searchKey = searchKey;
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
    }

    /**
     * Filters by payStatus instead, so orderStatus and searchKey stay null here.
     */
    public QueryOrderParams(String userID, String cusID, String payStatus, int pageCurrent, int pageSize) {
        this.userID = userID;
        this.cusID = cusID;
        this.payStatus = payStatus;
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
    }

    public QueryOrderParams(String userID, String cusID, String orderStatus) {
        this.userID = userID;
        this.cusID = cusID;
        this.orderStatus = orderStatus;
    }
}
