package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 订单商品明细 (goods lines of one order), one page of rows.
 */
public class QueryOrderDetail extends BaseResponse
{

    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public static class DataBean
    {

        private List<RowsBean> rows;

        public List<RowsBean> getRows()
        {
            return rows;
        }

        public void setRows(List<RowsBean> rows)
        {
            this.rows = rows;
        }

        /**
         * One goods line of an order. FD_UNIT_PRICE is the price ordered at, GOODS_PRICE the
         * current one (text that does not parse as a number means the customer may not buy it).
         * FD_IS_GIFT "1" marks a gift.
         */
        public static class RowsBean
        {

            @SerializedName("fd_merchant_customer_id")
            public String merchantId;
            @SerializedName("fd_merchant_customer_name")
            public String merchantName;

            /**
             * The SKU id of the line; a reorder orders it again by it.
             */
            public String skuId;

            /**
             * 0 means the goods can no longer be ordered (invalid): the line is marked and left out
             * of a reorder.
             */
            public int goodsState;

            /**
             * 1 while the goods is on sale; a reorder takes only such lines.
             */
            public int isMarket;

            @SerializedName("specialOffer")
            public String specialOffer;

            private String GOODS_ID;
            private String GOODS_NAME;
            private String GOODS_CODE;
            private String GOODS_PIC;
            private String GOODS_PRICE;
            private double FD_UNIT_PRICE;
            private String FD_UNIT_NAME;
            private double FD_NUM;
            private String FD_IS_GIFT;
            private int    FD_ORDER_BUS_TYPE;

            public String getGOODS_ID()
            {
                return GOODS_ID;
            }

            public void setGOODS_ID(String GOODS_ID)
            {
                this.GOODS_ID = GOODS_ID;
            }

            public String getGOODS_NAME()
            {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME)
            {
                this.GOODS_NAME = GOODS_NAME;
            }

            public String getGOODS_CODE()
            {
                return GOODS_CODE;
            }

            public void setGOODS_CODE(String GOODS_CODE)
            {
                this.GOODS_CODE = GOODS_CODE;
            }

            public String getGOODS_PIC()
            {
                return GOODS_PIC;
            }

            public void setGOODS_PIC(String GOODS_PIC)
            {
                this.GOODS_PIC = GOODS_PIC;
            }

            public String getGOODS_PRICE()
            {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(String GOODS_PRICE)
            {
                this.GOODS_PRICE = GOODS_PRICE;
            }

            public double getFD_UNIT_PRICE()
            {
                return FD_UNIT_PRICE;
            }

            public void setFD_UNIT_PRICE(double FD_UNIT_PRICE)
            {
                this.FD_UNIT_PRICE = FD_UNIT_PRICE;
            }

            public String getFD_UNIT_NAME()
            {
                return FD_UNIT_NAME;
            }

            public void setFD_UNIT_NAME(String FD_UNIT_NAME)
            {
                this.FD_UNIT_NAME = FD_UNIT_NAME;
            }

            public double getFD_NUM()
            {
                return FD_NUM;
            }

            public void setFD_NUM(double FD_NUM)
            {
                this.FD_NUM = FD_NUM;
            }

            public String getFD_IS_GIFT()
            {
                return FD_IS_GIFT;
            }

            public void setFD_IS_GIFT(String FD_IS_GIFT)
            {
                this.FD_IS_GIFT = FD_IS_GIFT;
            }

            public int getFD_ORDER_BUS_TYPE()
            {
                return FD_ORDER_BUS_TYPE;
            }

            public void setFD_ORDER_BUS_TYPE(int FD_ORDER_BUS_TYPE)
            {
                this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
            }
        }
    }
}
