/*
 * Adds no members; its whole content is inherited from BaseResponse.
 */
package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class OrderCancel extends BaseResponse
{
}
