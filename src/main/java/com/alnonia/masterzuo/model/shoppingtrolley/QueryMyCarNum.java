package com.alnonia.masterzuo.model.shoppingtrolley;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * 购物车商品数量 (goods count of the trolley, shown as a badge).
 */
public class QueryMyCarNum extends BaseResponse {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
