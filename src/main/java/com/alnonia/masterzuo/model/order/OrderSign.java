/*
 * Adds no fields or methods; all content comes from BaseResponse.
 */
package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class OrderSign extends BaseResponse
{
}
