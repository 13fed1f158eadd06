/*
 * Holds the parsed response for a single goods item. GoodsDetail wraps a DataBean, which carries
 * the item's fields, a list of parameter entries and a list of spec variants read from the "skus"
 * key. Most accessors return stored values unchanged. Two convert on read: the minimum count into
 * an int with a fallback, and the price into a string passed through keep2Decimal. Fields are
 * matched to JSON keys by @SerializedName where present, and otherwise by their own names under
 * Gson's default naming, so renaming a field changes what is parsed.
 */
package com.alnonia.masterzuo.model.homepage;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;
import com.alnonia.masterzuo.utils.StringUtils;

import java.util.List;

public class GoodsDetail extends BaseResponse {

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

    /**
     * Item fields. Prices, stock and the minimum count are kept as strings in the form they were
     * received.
     */
    public static class DataBean {

        /**
         * Read from the JSON key GOODS_BUS_TYPE despite the field's name. As an int it stays 0
         * when the key is absent.
         */
        @SerializedName("GOODS_BUS_TYPE")
        private int FD_ORDER_BUS_TYPE;// 订单商品列表类型(0：普通，10：供应商，40：经销商)

        private String GOODS_ID;
        private String GOODS_CODE;
        private String GOODS_NAME;
        private String GOODS_PRICE;
        private String GOODS_MARKET_PRICE;
        private String GOODS_UNIT;
        private String GOODS_STOCK;
        private String GOODS_INTRODUCTION;
        /**
         * Kept as raw text. getGOODS_MIN_COUNT converts it on each read.
         */
        private String GOODS_MIN_COUNT;

        private String OPER_TYPE;
        private String GOODS_PIC;

        private String GOODSBRAND_NAME;
        private String GOODS_CAPTION;

        /**
         * Parameter entries in response order, or null when the key is absent.
         */
        private List<GOODSPARAMJSONBean> GOODS_PARAMJSON;
        private List<String> GOODS_PICS;
        /**
         * Spec variants come from the "skus" key, each one a GOODSGOODSSPECSBean.
         */
        @SerializedName("skus")
        private List<GOODSGOODSSPECSBean> GOODS_GOODSSPECS;
        /**
         * These public merchant fields are read directly rather than through getters.
         */
        @SerializedName("fd_merchant_customer_id")
        public String merchantId;
        @SerializedName("fd_merchant_customer_name")
        public String merchantName;
        public String GOODS_SCORE_RULE;
        /**
         * Two public string fields declared together, each read under its own name.
         */
        public String GOODS_GIFT_RULE, GOODS_GIFT_RULE_VAL;

        /**
         * Kept as a string here, while the spec bean reads the same key as an int.
         */
        @SerializedName("specialOffer")
        public String specialOffer;

        /**
         * Parses the stored string. Any failure, including null or text like "abc", yields 1, so
         * "5" gives 5 and a missing value gives 1.
         */
        public int getGOODS_MIN_COUNT() {
            try {
                return Integer.parseInt(GOODS_MIN_COUNT);
            } catch (Exception e) {
                return 1;
            }
        }

        /**
         * Accepts any string; the value is only checked when read.
         */
        public void setGOODS_MIN_COUNT(String GOODS_MIN_COUNT) {
            this.GOODS_MIN_COUNT = GOODS_MIN_COUNT;
        }

        public int getFD_ORDER_BUS_TYPE() {
            return FD_ORDER_BUS_TYPE;
        }

        public void setFD_ORDER_BUS_TYPE(int FD_ORDER_BUS_TYPE) {
            this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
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

        public String getGOODS_CAPTION() {
            return GOODS_CAPTION;
        }

        public void setGOODS_CAPTION(String GOODS_CAPTION) {
            this.GOODS_CAPTION = GOODS_CAPTION;
        }

        /**
         * Parses the stored price and formats it through StringUtils.keep2Decimal. When parsing
         * fails, null included, the raw value is returned unchanged, so "abc" stays "abc" and null
         * stays null.
         */
        public String getGOODS_PRICE() {
            try {
                return "" + StringUtils.keep2Decimal(Double.parseDouble(GOODS_PRICE));
            } catch (Exception e) {
                return GOODS_PRICE;
            }
        }

        /**
         * Stores the raw value; formatting happens only on read in getGOODS_PRICE.
         */
        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        /**
         * Unlike the price, this is returned without reformatting.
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

        public String getGOODSBRAND_NAME() {
            return GOODSBRAND_NAME;
        }

        public void setGOODSBRAND_NAME(String GOODSBRAND_NAME) {
            this.GOODSBRAND_NAME = GOODSBRAND_NAME;
        }

        public String getGOODS_INTRODUCTION() {
            return GOODS_INTRODUCTION;
        }

        public void setGOODS_INTRODUCTION(String GOODS_INTRODUCTION) {
            this.GOODS_INTRODUCTION = GOODS_INTRODUCTION;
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

        /**
         * These list getters return the parsed list itself, which is null when its key is absent.
         */
        public List<GOODSPARAMJSONBean> getGOODS_PARAMJSON() {
            return GOODS_PARAMJSON;
        }

        public void setGOODS_PARAMJSON(List<GOODSPARAMJSONBean> GOODS_PARAMJSON) {
            this.GOODS_PARAMJSON = GOODS_PARAMJSON;
        }

        public List<String> getGOODS_PICS() {
            return GOODS_PICS;
        }

        public void setGOODS_PICS(List<String> GOODS_PICS) {
            this.GOODS_PICS = GOODS_PICS;
        }

        public List<GOODSGOODSSPECSBean> getGOODS_GOODSSPECS() {
            return GOODS_GOODSSPECS;
        }

        public void setGOODS_GOODSSPECS(List<GOODSGOODSSPECSBean> GOODS_GOODSSPECS) {
            this.GOODS_GOODSSPECS = GOODS_GOODSSPECS;
        }


        /**
         * Parameter entry whose four string fields map to JSON keys of the same names.
         */
        public static class GOODSPARAMJSONBean {

            private String GOODSTYPE_ID;
            private String goodsParamValue;
            private String goodsParamGroupName;
            private String goodsParamName;

            public String getGOODSTYPE_ID() {
                return GOODSTYPE_ID;
            }

            public void setGOODSTYPE_ID(String GOODSTYPE_ID) {
                this.GOODSTYPE_ID = GOODSTYPE_ID;
            }

            public String getGoodsParamValue() {
                return goodsParamValue;
            }

            public void setGoodsParamValue(String goodsParamValue) {
                this.goodsParamValue = goodsParamValue;
            }

            public String getGoodsParamGroupName() {
                return goodsParamGroupName;
            }

            public void setGoodsParamGroupName(String goodsParamGroupName) {
                this.goodsParamGroupName = goodsParamGroupName;
            }

            public String getGoodsParamName() {
                return goodsParamName;
            }

            public void setGoodsParamName(String goodsParamName) {
                this.goodsParamName = goodsParamName;
            }
        }

        /**
         * One spec variant from "skus". Each field carries an explicit key, so Java names like
         * OTHER_GOODS_ID and GOODS_SPEC_NAME differ from the keys GOODS_ID and GOODS_NAME that
         * they read.
         */
        public static class GOODSGOODSSPECSBean {
            @SerializedName("GOODS_BUS_TYPE")
            private int GOODS_BUS_TYPE;// 订单商品列表类型(0：普通，10：供应商，40：经销商)
            @SerializedName("GOODS_ID")
            private String OTHER_GOODS_ID;
            @SerializedName("GOODS_NAME")
            private String GOODS_SPEC_NAME;
            @SerializedName("GOODS_CODE")
            private String GOODS_CODE;
            @SerializedName("GOODS_PRICE")
            private String GOODS_PRICE;
            @SerializedName("GOODS_MARKET_PRICE")
            private String GOODS_MARKET_PRICE;
            @SerializedName("OPER_TYPE")
            private String OPER_TYPE;
            @SerializedName("GOODS_UNIT")
            private String GOODS_UNIT;
            /**
             * Merchant id and name are private here and read through getmId and getmName, unlike
             * the public fields of DataBean.
             */
            @SerializedName("fd_merchant_customer_id")
            private String mId;
            @SerializedName("fd_merchant_customer_name")
            private String mName;
            /**
             * Read as an int, so a missing key leaves it at 0.
             */
            @SerializedName("specialOffer")
            private int specialOffer;
            /**
             * Parsed straight into an int with no fallback: a missing key leaves 0, whereas
             * DataBean's getter falls back to 1.
             */
            @SerializedName("GOODS_MIN_COUNT")
            private int GOODS_MIN_COUNT;

            public String getmId() {
                return mId;
            }

            public void setmId(String mId) {
                this.mId = mId;
            }

            public String getmName() {
                return mName;
            }

            public void setmName(String mName) {
                this.mName = mName;
            }

            public int getGOODS_BUS_TYPE() {
                return GOODS_BUS_TYPE;
            }

            public void setGOODS_BUS_TYPE(int GOODS_BUS_TYPE) {
                this.GOODS_BUS_TYPE = GOODS_BUS_TYPE;
            }

            /**
             * Returns the id read from the spec's GOODS_ID key.
             */
            public String getOTHER_GOODS_ID() {
                return OTHER_GOODS_ID;
            }

            public void setOTHER_GOODS_ID(String OTHER_GOODS_ID) {
                this.OTHER_GOODS_ID = OTHER_GOODS_ID;
            }

            /**
             * Returns the name read from the spec's GOODS_NAME key.
             */
            public String getGOODS_SPEC_NAME() {
                return GOODS_SPEC_NAME;
            }

            public void setGOODS_SPEC_NAME(String GOODS_SPEC_NAME) {
                this.GOODS_SPEC_NAME = GOODS_SPEC_NAME;
            }

            public String getGOODS_CODE() {
                return GOODS_CODE;
            }

            public void setGOODS_CODE(String GOODS_CODE) {
                this.GOODS_CODE = GOODS_CODE;
            }

            /**
             * Returned raw, without the formatting DataBean applies to its own price.
             */
            public String getGOODS_PRICE() {
                return GOODS_PRICE;
            }

            public void setGOODS_PRICE(String GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }

            public String getGOODS_MARKET_PRICE() {
                return GOODS_MARKET_PRICE;
            }

            public void setGOODS_MARKET_PRICE(String GOODS_MARKET_PRICE) {
                this.GOODS_MARKET_PRICE = GOODS_MARKET_PRICE;
            }

            public String getOPER_TYPE() {
                return OPER_TYPE;
            }

            public void setOPER_TYPE(String OPER_TYPE) {
                this.OPER_TYPE = OPER_TYPE;
            }

            public String getGOODS_UNIT() {
                return GOODS_UNIT;
            }

            public void setGOODS_UNIT(String GOODS_UNIT) {
                this.GOODS_UNIT = GOODS_UNIT;
            }

            public int getSpecialOffer() {
                return specialOffer;
            }

            public void setSpecialOffer(int specialOffer) {
                this.specialOffer = specialOffer;
            }

            /**
             * Returns the stored int, which is 0 when the spec omitted the key.
             */
            public int getGOODS_MIN_COUNT() {
                return GOODS_MIN_COUNT;
            }

            public void setGOODS_MIN_COUNT(int GOODS_MIN_COUNT) {
                this.GOODS_MIN_COUNT = GOODS_MIN_COUNT;
            }
        }
    }
}
