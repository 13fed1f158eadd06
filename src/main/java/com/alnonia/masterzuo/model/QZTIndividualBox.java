/*
 * Response wrapper that adds a QZTIndividual payload in data to BaseResponse.
 */
package com.alnonia.masterzuo.model;

import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.model.response.BaseResponse;

public class QZTIndividualBox extends BaseResponse{

    public QZTIndividual data;

}
