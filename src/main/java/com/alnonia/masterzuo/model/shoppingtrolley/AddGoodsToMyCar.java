package com.alnonia.masterzuo.model.shoppingtrolley;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * Adds no fields; callers only need the response to arrive.
 */
public class AddGoodsToMyCar extends BaseResponse {
}
