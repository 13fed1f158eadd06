package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * 订单数量 (number of orders in one state, shown as a badge).
 */
public class QueryMyOrderNum extends BaseResponse
{

    private int num;

    /**
     * The user's current points, sent along with the count and copied into the local user.
     */
    public int integral;

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }
}
