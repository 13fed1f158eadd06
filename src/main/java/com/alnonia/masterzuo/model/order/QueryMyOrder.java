/*
 * Response for a list of orders. Gson fills data with one RowsBean per element of the JSON array,
 * reading each key into the field of the same name or into the field whose SerializedName gives
 * that key. Numbers in the JSON, such as the sample ACTIVITY_ID 60032, land as their text in the
 * String fields. Primitive fields hold 0 or 0.0 when their key is absent. Rows implement
 * Serializable, so each can also go through Java serialization.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class QueryMyOrder extends BaseResponse
{

    /**
     * Stays null when the response has no data key; an empty JSON array gives an empty list.
     */
    public List<RowsBean> data;

    /**
     * There is no declared serialVersionUID, so Java derives one from the class shape, and adding
     * or removing fields breaks reading back rows serialized before the change.
     */
    public static class RowsBean implements Serializable
    {
        /**
         * FD_HAVE_CANCEL_BUTTON : 1
         * ACTIVITY_ID : 60032
         * FD_PAY_TYPE : ONLINE_PAY
         * FD_ORDER_BUS_TYPE : 1
         * GOODS_MARKETABLE_COUNT : 0
         * FD_ID : 300211
         * FD_NO : 2017110989
         * FD_ORDER_ORG_ID : 50000370
         * fd_merchant_customer_id : 202
         * FD_TOTAL_PRICE : 1.0
         * FD_ORDER_STATUS : 0
         * FD_DESC : 等待买家付款
         * FD_ORDER_STATUS_NAME : 等待买家付款
         * FD_ORDER_DATE : 2017-11-09 12:45:00
         */


        private int    FD_HAVE_CANCEL_BUTTON;
        /**
         * Kept as the raw string, for example ONLINE_PAY in the sample; no enum mapping is
         * applied.
         */
        private String FD_PAY_TYPE;
        /**
         * A numeric JSON value such as the sample 1 is read as the text 1.
         */
        private String FD_ORDER_BUS_TYPE; //订单类型
        private String SYSUSER_ID;//下单人ID
        private String FD_ID;//订单ID
        /**
         * The lower-case key fd_name is matched exactly, so an upper-case FD_NAME in the JSON
         * would leave this null.
         */
        private String fd_name;

        /**
         * merchantName and merchantId are public with no accessors and take their values from the
         * lower-case fd_merchant_customer keys; the sample id 202 becomes the text 202.
         */
        @SerializedName("fd_merchant_customer_name")
        public String merchantName;

        @SerializedName("fd_merchant_customer_id")
        public String merchantId;

        /**
         * Filled from GOODS_MARKETABLE_COUNT, for example 0 in the sample. A missing key also
         * leaves 0, so the two cases look alike.
         */
        @SerializedName("GOODS_MARKETABLE_COUNT")
        public int    orderHaveFailures;

        private String ACTIVITY_ID;


        private String FD_NO;//订单号
        private String FD_ORDER_ORG_ID;//商家ID（即厂商ID）
        /**
         * A double: the sample 1.0 stays 1.0, and an absent price reads as 0.0.
         */
        private double FD_TOTAL_PRICE;//订单总价
        /**
         * Compared as text; the sample status 0 arrives as the string 0.
         */
        private String FD_ORDER_STATUS;//订单状态（枚举）
        private String FD_DESC;//订单状态描述
        private String FD_ORDER_STATUS_NAME;//订单状态提示
        private String SYSUSER_NAME;//下单人姓名
        private String SYSUSER_MOBILE;//下单人手机
        /**
         * Kept as the raw text sent; nothing in this class parses it into a date.
         */
        private String FD_ORDER_DATE;//下单时间

        /**
         * Returns the int as read: 1 in the sample, and 0 when the key is absent.
         */
        public int getFD_HAVE_CANCEL_BUTTON()
        {
            return FD_HAVE_CANCEL_BUTTON;
        }


        public void setFD_HAVE_CANCEL_BUTTON(int FD_HAVE_CANCEL_BUTTON)
        {
            this.FD_HAVE_CANCEL_BUTTON = FD_HAVE_CANCEL_BUTTON;
        }

        public String getACTIVITY_ID()
        {
            return ACTIVITY_ID;
        }

        public void setACTIVITY_ID(String ACTIVITY_ID)
        {
            this.ACTIVITY_ID = ACTIVITY_ID;
        }

        public String getFD_PAY_TYPE()
        {
            return FD_PAY_TYPE;
        }

        public void setFD_PAY_TYPE(String FD_PAY_TYPE)
        {
            this.FD_PAY_TYPE = FD_PAY_TYPE;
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
    }
}
