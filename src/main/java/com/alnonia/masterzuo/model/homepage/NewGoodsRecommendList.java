/*
 * Holds the parsed response of a goods list: BaseResponse supplies the shared response fields,
 * data wraps two counters, a page value and the rows, and each row describes one goods item. Gson
 * maps JSON onto the fields. The two merchant fields use @SerializedName to read lower-case keys,
 * while every other row field is matched by its upper-case name as written. Only the price getter
 * does any work: it reformats the stored string each time it is read, so the raw value is never
 * changed and setGOODS_PRICE stores whatever it is given.
 */
package com.alnonia.masterzuo.model.homepage;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;
import com.alnonia.masterzuo.utils.StringUtils;

import java.util.List;

/**
 * 新品推荐列表
 */
public class NewGoodsRecommendList extends BaseResponse {

    /**
     * Stays null when the response carries no data object, so callers must check it before
     * reaching the rows.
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
         * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a
         * number or a string, without a typed binding.
         */
        private Object page;
        /**
         * Null when the JSON has no rows key; an empty array gives an empty list instead.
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Public and annotated, so Gson reads it from the lower-case JSON key rather than from
             * the field name.
             */
            @SerializedName("fd_merchant_customer_id")
            public String merchantId;

            @SerializedName("fd_merchant_customer_name")
            public String merchantName;

            /**
             * These fields carry no annotation, so the JSON keys must match the upper-case names
             * exactly or the values stay null.
             */
            private String GOODS_ID;
            private String GOODS_CODE;
            private String GOODS_NAME;
            private String GOODS_PRICE;
            private String GOODS_UNIT;
            private String GOODS_STOCK;
            private String OPER_TYPE;
            private String NC_MEASDOC_PK;
            private String GOODSTYPE_ID;
            private String GOODS_PIC;
            private String GOODS_MARKET_PRICE;
            /**
             * Ints default to 0 when the JSON omits them, so a missing value cannot be told apart
             * from an explicit 0.
             */
            private int GOODS_BUS_TYPE;
            private int HAVE_ACTIVITY;

            public int getHAVE_ACTIVITY() {
                return HAVE_ACTIVITY;
            }

            public void setHAVE_ACTIVITY(int HAVE_ACTIVITY) {
                this.HAVE_ACTIVITY = HAVE_ACTIVITY;
            }

            public int getGOODS_BUS_TYPE() {
                return GOODS_BUS_TYPE;
            }

            public void setGOODS_BUS_TYPE(int GOODS_BUS_TYPE) {
                this.GOODS_BUS_TYPE = GOODS_BUS_TYPE;
            }

            public String getGOODS_ID() {
                return GOODS_ID;
            }

            public void setGOODS_ID(String GOODS_ID) {
                this.GOODS_ID = GOODS_ID;
            }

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
             * Returns the price rounded through keep2Decimal when it parses as a double, and
             * otherwise the raw string.
             */
            public String getGOODS_PRICE() {

                try {
                    // For example, "12.5" parses to 12.5 and is passed to keep2Decimal. The
                    // empty-string prefix turns its result into a String whatever type it returns.
                    return "" + StringUtils.keep2Decimal(Double.parseDouble(GOODS_PRICE));
                } catch (Exception e) {
                    // A null or non-numeric price makes parseDouble throw, so the catch returns
                    // the stored value unchanged, including null.
                    return GOODS_PRICE;
                }

            }

            /**
             * Stores the raw text. Formatting happens only in the getter, so a get after a set may
             * return a different string.
             */
            public void setGOODS_PRICE(String GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

            /**
             * Unlike the price, this value is returned exactly as stored, with no formatting.
             */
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

            public String getNC_MEASDOC_PK() {
                return NC_MEASDOC_PK;
            }

            public void setNC_MEASDOC_PK(String NC_MEASDOC_PK) {
                this.NC_MEASDOC_PK = NC_MEASDOC_PK;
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
