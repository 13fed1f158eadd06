/*
 * Response for a single order's details. Gson fills data with one DataBean whose fields mirror the
 * JSON keys by name, and callers reach them through getData and the getter and setter pairs.
 * Values are held as sent, with no parsing or checking: counts, statuses and times stay strings,
 * and only the total price is numeric. A missing data key leaves getData returning null, so
 * callers must check it before reading fields.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;

public class QueryOrderInfo extends BaseResponse
{

    /**
     * Private with accessors here, unlike the public data field in the list response.
     */
    private DataBean data;

    /**
     * Returns null when the response held no data object.
     */
    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }


    /**
     * Not Serializable, unlike the rows of the order list, so it cannot go through Java
     * serialization as it stands.
     */
    public static class DataBean
    {
        private String FD_ORDER_BUS_TYPE;//订单业务类型
        private String FD_NO;//订单号
        private String FD_ORDER_ORG_ID;//商家ID（即厂商ID）
        private String fd_name;//商家名称
        /**
         * Held as a String, so a JSON count like 3 arrives as the text 3 and must be parsed before
         * any arithmetic.
         */
        private String FD_COUNT;//订单中商品数量
        /**
         * An absent price reads as 0.0, which cannot be told apart from a real zero total.
         */
        private double FD_TOTAL_PRICE;//订单总价
        /**
         * The status code is kept as text; compare it with equals on strings, not as a number.
         */
        private String FD_ORDER_STATUS;//订单状态（枚举）
        private String FD_DESC;//订单状态描述
        private String FD_ORDER_STATUS_NAME;//订单状态提示
        /**
         * Listed after the status fields but read by key, so field order has no effect on parsing.
         */
        private String FD_ID;//订单ID
        private String FD_LINKMAN;//收货人姓名
        private String FD_MOBILE_NUMBER;//收货人电话
        private String FD_ADDRESS;//收货地址
        // "FD_CANEL_REASON":
        @SerializedName(value = "FD_CANEL_REASON", alternate = "FD_CANCEL_REASON")
        private String FD_CANCEL_REASON;//取消原因
        /**
         * Both sign fields stay null whenever the response leaves their keys out, so check them
         * before display.
         */
        private String FD_SIGN_TIME;//签收时间
        private String FD_SIGN_USER_NAME;//签收人
        private String SYSUSER_ID;//下单人ID
        private String SYSUSER_NAME;//下单人姓名
        private String SYSUSER_MOBILE;//下单人手机
        /**
         * Order date kept as raw text with no date parsing.
         */
        private String FD_ORDER_DATE;//下单时间


        /**
         * Returns the raw count string, possibly null. Callers needing a number must parse it and
         * handle a NumberFormatException.
         */
        public String getFD_COUNT()
        {
            return FD_COUNT;
        }

        public void setFD_COUNT(String FD_COUNT)
        {
            this.FD_COUNT = FD_COUNT;
        }

        public String getFD_ORDER_BUS_TYPE()
        {
            return FD_ORDER_BUS_TYPE;
        }

        public void setFD_ORDER_BUS_TYPE(String FD_ORDER_BUS_TYPE)
        {
            this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
        }

        public String getFD_ID()
        {
            return FD_ID;
        }

        public void setFD_ID(String FD_ID)
        {
            this.FD_ID = FD_ID;
        }


        public String getFD_NO()
        {
            return FD_NO;
        }

        public void setFD_NO(String FD_NO)
        {
            this.FD_NO = FD_NO;
        }

        public String getFD_ORDER_ORG_ID()
        {
            return FD_ORDER_ORG_ID;
        }

        public void setFD_ORDER_ORG_ID(String FD_ORDER_ORG_ID)
        {
            this.FD_ORDER_ORG_ID = FD_ORDER_ORG_ID;
        }

        public String getFd_name()
        {
            return fd_name;
        }

        public void setFd_name(String fd_name)
        {
            this.fd_name = fd_name;
        }

        /**
         * Returns the parsed double. Prices pass through binary floating point, so for example 0.1
         * plus 0.2 does not equal 0.3 exactly when summed.
         */
        public double getFD_TOTAL_PRICE()
        {
            return FD_TOTAL_PRICE;
        }

        public void setFD_TOTAL_PRICE(double FD_TOTAL_PRICE)
        {
            this.FD_TOTAL_PRICE = FD_TOTAL_PRICE;
        }

        public String getFD_ORDER_STATUS()
        {
            return FD_ORDER_STATUS;
        }

        public void setFD_ORDER_STATUS(String FD_ORDER_STATUS)
        {
            this.FD_ORDER_STATUS = FD_ORDER_STATUS;
        }

        public String getFD_DESC()
        {
            return FD_DESC;
        }

        public void setFD_DESC(String FD_DESC)
        {
            this.FD_DESC = FD_DESC;
        }

        public String getFD_ORDER_STATUS_NAME()
        {
            return FD_ORDER_STATUS_NAME;
        }

        public void setFD_ORDER_STATUS_NAME(String FD_ORDER_STATUS_NAME)
        {
            this.FD_ORDER_STATUS_NAME = FD_ORDER_STATUS_NAME;
        }

        public String getSYSUSER_ID()
        {
            return SYSUSER_ID;
        }

        public void setSYSUSER_ID(String SYSUSER_ID)
        {
            this.SYSUSER_ID = SYSUSER_ID;
        }

        public String getSYSUSER_NAME()
        {
            return SYSUSER_NAME;
        }

        public void setSYSUSER_NAME(String SYSUSER_NAME)
        {
            this.SYSUSER_NAME = SYSUSER_NAME;
        }

        public String getSYSUSER_MOBILE()
        {
            return SYSUSER_MOBILE;
        }

        public void setSYSUSER_MOBILE(String SYSUSER_MOBILE)
        {
            this.SYSUSER_MOBILE = SYSUSER_MOBILE;
        }

        public String getFD_ORDER_DATE()
        {
            return FD_ORDER_DATE;
        }

        public void setFD_ORDER_DATE(String FD_ORDER_DATE)
        {
            this.FD_ORDER_DATE = FD_ORDER_DATE;
        }

        /**
         * Returns the reason read from either FD_CANEL_REASON or FD_CANCEL_REASON. When both keys
         * appear, Gson keeps the one it reads last, and serializing writes the value under
         * FD_CANEL_REASON.
         */
        public String getFD_CANCEL_REASON()
        {
            return FD_CANCEL_REASON;
        }

        public void setFD_CANCEL_REASON(String FD_CANCEL_REASON)
        {
            this.FD_CANCEL_REASON = FD_CANCEL_REASON;
        }

        public String getFD_SIGN_USER_NAME()
        {
            return FD_SIGN_USER_NAME;
        }

        public void setFD_SIGN_USER_NAME(String FD_SIGN_USER_NAME)
        {
            this.FD_SIGN_USER_NAME = FD_SIGN_USER_NAME;
        }

        public String getFD_SIGN_TIME()
        {
            return FD_SIGN_TIME;
        }

        public void setFD_SIGN_TIME(String FD_SIGN_TIME)
        {
            this.FD_SIGN_TIME = FD_SIGN_TIME;
        }

        public String getFD_LINKMAN()
        {
            return FD_LINKMAN;
        }

        public void setFD_LINKMAN(String FD_LINKMAN)
        {
            this.FD_LINKMAN = FD_LINKMAN;
        }

        public String getFD_MOBILE_NUMBER()
        {
            return FD_MOBILE_NUMBER;
        }

        public void setFD_MOBILE_NUMBER(String FD_MOBILE_NUMBER)
        {
            this.FD_MOBILE_NUMBER = FD_MOBILE_NUMBER;
        }

        public String getFD_ADDRESS()
        {
            return FD_ADDRESS;
        }

        public void setFD_ADDRESS(String FD_ADDRESS)
        {
            this.FD_ADDRESS = FD_ADDRESS;
        }
    }
}
