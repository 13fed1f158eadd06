/*
 * Holds a parsed page of goods rows. GoodsList wraps a DataBean with the counts total and records,
 * an untyped page value and the list of RowsBean items. Each row keeps its fields as received,
 * with two exceptions: the price, which its getter reformats on read, and the order bus type,
 * which is read from the GOODS_BUS_TYPE key. Fields without @SerializedName are matched to JSON
 * keys by their own names.
 */
package com.alnonia.masterzuo.model.homepage;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;
import com.alnonia.masterzuo.utils.StringUtils;

import java.util.List;

public class GoodsList extends BaseResponse {

    /**
     * Stays null when the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private int records;
        /**
         * Declared as Object, so the page value is kept in whatever generic form Gson builds for
         * it, and callers must cast it.
         */
        private Object page;

        /**
         * Rows in response order, or null when the key is absent.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public Object getPage() {
            return page;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        /**
         * Returns the list itself, not a copy.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * Read from GOODS_BUS_TYPE, the same key that GoodsDetail's DataBean uses for its
             * field of this name. It stays 0 when the key is absent.
             */
            @SerializedName("GOODS_BUS_TYPE")
            private int FD_ORDER_BUS_TYPE;// 订单商品列表类型(0：普通，10：供应商，40：经销商)
            private String GOODS_ID;

            /**
             * Returns the activity flag declared below. As an int it reads 0 when the key is
             * missing, which the flag's comment treats as no activity.
             */
            public int getHAVE_ACTIVITY() {
                return HAVE_ACTIVITY;
            }

            public void setHAVE_ACTIVITY(int HAVE_ACTIVITY) {
                this.HAVE_ACTIVITY = HAVE_ACTIVITY;
            }

            //是否有活动 0：无 1：有
            private int HAVE_ACTIVITY;

            public int getFD_ORDER_BUS_TYPE() {
                return FD_ORDER_BUS_TYPE;
            }

            public void setFD_ORDER_BUS_TYPE(int FD_ORDER_BUS_TYPE) {
                this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
            }

            /**
             * Public merchant and offer fields read directly. specialOffer is a string here, as it
             * is in GoodsDetail's DataBean.
             */
            @SerializedName("fd_merchant_customer_id")
            public String merchantId;
            @SerializedName("fd_merchant_customer_name")
            public String merchantName;
            @SerializedName("specialOffer")
            public String specialOffer;

            public String getGOODS_ID() {
                return GOODS_ID;
            }

            public void setGOODS_ID(String GOODS_ID) {
                this.GOODS_ID = GOODS_ID;
            }

            /**
             * The remaining string fields are matched by their own names and returned unchanged,
             * apart from the price.
             */
            private String GOODSTYPE_ID;
            private String GOODS_CODE;
            private String GOODS_NAME;
            private String GOODS_PRICE;
            private String GOODS_MARKET_PRICE;
            private String GOODS_UNIT;
            private String GOODS_STOCK;
            private String OPER_TYPE;
            private String GOODS_PIC;

            public String getGOODSTYPE_ID() {
                return GOODSTYPE_ID;
            }

            public void setGOODSTYPE_ID(String GOODSTYPE_ID) {
                this.GOODSTYPE_ID = GOODSTYPE_ID;
            }

            public String getGOODS_CODE() {
                return GOODS_CODE;
            }

            public void setGOODS_CODE(String GOODS_CODE) {
                this.GOODS_CODE = GOODS_CODE;
            }

            public String getGOODS_NAME() {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME) {
                this.GOODS_NAME = GOODS_NAME;
            }

            /**
             * Same rule as GoodsDetail's price getter: a parsable price passes through
             * StringUtils.keep2Decimal, and anything else, null included, comes back as stored.
             */
            public String getGOODS_PRICE() {
                try {
                    return "" + StringUtils.keep2Decimal(Double.parseDouble(GOODS_PRICE));
                } catch (Exception e) {
                    return GOODS_PRICE;
                }
            }

            /**
             * Stores the raw text; formatting happens only on read.
             */
            public void setGOODS_PRICE(String GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

            public String getGOODS_MARKET_PRICE() {
                return GOODS_MARKET_PRICE;
            }

            public void setGOODS_MARKET_PRICE(String GOODS_MARKET_PRICE) {
                this.GOODS_MARKET_PRICE = GOODS_MARKET_PRICE;
            }

            public String getGOODS_UNIT() {
                return GOODS_UNIT;
            }

            public void setGOODS_UNIT(String GOODS_UNIT) {
                this.GOODS_UNIT = GOODS_UNIT;
            }

            public String getGOODS_STOCK() {
                return GOODS_STOCK;
            }

            public void setGOODS_STOCK(String GOODS_STOCK) {
                this.GOODS_STOCK = GOODS_STOCK;
            }

            public String getOPER_TYPE() {
                return OPER_TYPE;
            }

            public void setOPER_TYPE(String OPER_TYPE) {
                this.OPER_TYPE = OPER_TYPE;
            }

            public String getGOODS_PIC() {
                return GOODS_PIC;
            }

            public void setGOODS_PIC(String GOODS_PIC) {
                this.GOODS_PIC = GOODS_PIC;
            }
        }
    }
}
