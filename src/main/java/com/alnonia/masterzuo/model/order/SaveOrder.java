/*
 * Response whose data object carries two strings, FD_ID and FD_NO, read from camel-case JSON keys.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;

public class SaveOrder extends BaseResponse
{

    public DataBean data;

    public static class DataBean
    {
        /**
         * Only fdId and fdNo are matched, so upper-case FD_ID or FD_NO keys leave these fields
         * null.
         */
        @SerializedName(value = "fdId")
        private String FD_ID;

        @SerializedName(value = "fdNo")
        private String FD_NO;

        public String getFD_NO()
        {
            return FD_NO;
        }

        public void setFD_NO(String FD_NO)
        {
            this.FD_NO = FD_NO;
        }

        public String getFD_ID()
        {
            return FD_ID;
        }

        public void setFD_ID(String FD_ID)
        {
            this.FD_ID = FD_ID;
        }
    }
}
