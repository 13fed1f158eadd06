/*
 * Carries a WeChat payment answer in two stages. The response holds a RowsBean whose payInfoJson
 * is a JSON string, and the nested PayInfoJson class is the shape that string is parsed into with
 * Gson, giving the fields of a pay request. The first stage does no parsing, so a missing or
 * malformed string only shows up when a caller parses it.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * Answer of a WeChat payment request. data.payInfoJson holds the WeChat pay request as a JSON
 * string, which callers parse into RowsBean.PayInfoJson.
 */
public class PayWeiXin extends BaseResponse
{

    /**
     * A single object, not a list of rows; it is null until set, so check it before reading
     * payInfoJson.
     */
    private RowsBean data;

    public RowsBean getData()
    {
        return data;
    }

    public void setData(RowsBean data)
    {
        this.data = data;
    }

    public static class RowsBean
    {

        /**
         * Kept as a raw string rather than a nested object, so its fields are reached only by
         * parsing it into PayInfoJson.
         */
        private String payInfoJson;

        public String getPayInfoJson()
        {
            return payInfoJson;
        }

        public void setPayInfoJson(String payInfoJson)
        {
            this.payInfoJson = payInfoJson;
        }

        /**
         * The fields of a WeChat pay request (PayReq), under WeChat's own key names.
         */
        public static class PayInfoJson
        {

            /**
             * Every field is a String, timestamp included, so the values are passed on as text and
             * none are converted or validated here.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * "package" is a Java keyword, so the key is mapped onto appPackage.
             */
            @SerializedName("package")
            private String appPackage;
            private String sign;

            public String getAppid()
            {
                return appid;
            }

            public void setAppid(String appid)
            {
                this.appid = appid;
            }

            public String getPartnerid()
            {
                return partnerid;
            }

            public void setPartnerid(String partnerid)
            {
                this.partnerid = partnerid;
            }

            public String getPrepayid()
            {
                return prepayid;
            }

            public void setPrepayid(String prepayid)
            {
                this.prepayid = prepayid;
            }

            public String getNoncestr()
            {
                return noncestr;
            }

            public void setNoncestr(String noncestr)
            {
                this.noncestr = noncestr;
            }

            public String getTimestamp()
            {
                return timestamp;
            }

            public void setTimestamp(String timestamp)
            {
                this.timestamp = timestamp;
            }

            /**
             * Because of the annotation, renaming this field or its getter does not change which
             * key fills it.
             */
            public String getAppPackage()
            {
                return appPackage;
            }

            public void setAppPackage(String appPackage)
            {
                this.appPackage = appPackage;
            }

            /**
             * Returned exactly as stored; nothing here computes or checks it against the other
             * fields.
             */
            public String getSign()
            {
                return sign;
            }

            public void setSign(String sign)
            {
                this.sign = sign;
            }
        }
    }
}
