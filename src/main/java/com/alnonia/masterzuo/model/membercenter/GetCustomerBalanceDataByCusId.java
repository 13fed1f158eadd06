package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * Adds no fields; nothing in the app reads more than BaseResponse of this response.
 */
public class GetCustomerBalanceDataByCusId extends BaseResponse {
}
