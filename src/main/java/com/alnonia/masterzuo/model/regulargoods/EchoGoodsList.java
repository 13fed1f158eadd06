package com.alnonia.masterzuo.model.regulargoods;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.response.BaseResponse;
import com.alnonia.masterzuo.utils.StringUtils;

import java.util.List;

/**
 * 常购商品 (goods the customer bought before), one group of goods per merchant.
 */
public class EchoGoodsList extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GroupBean> rows;

        public List<GroupBean> getRows() {
            return rows;
        }

        public void setRows(List<GroupBean> rows) {
            this.rows = rows;
        }

        /**
         * One merchant's goods: id and company are the merchant's id and name.
         */
        public static class GroupBean {

            /**
             * Not sent by the server: the group view model counts the goods that can be selected
             * here.
             */
            public int effective;

            /**
             * Not sent by the server: 1 while the whole shop is checked, 0 otherwise.
             */
            public int isCheck;

            private String         id;
            private String         company;
            private List<RowsBean> rows;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }
        }

        /**
         * One goods. OPER_TYPE "1" means it can be ordered; GOODS_MIN_COUNT is the starting
         * quantity. FD_ORDER_BUS_TYPE 1 is self-operated; HAVE_ACTIVITY 1 means the goods has a
         * promotion.
         */
        public static class RowsBean {

            @SerializedName("fd_merchant_customer_id")
            public String merchantId;
            @SerializedName("fd_merchant_customer_name")
            public String merchantName;

            /**
             * The SKU id; carts, orders and promotions are keyed by it.
             */
            public String skuId;

            /**
             * Not sent by the server: 1 while the line is checked, 0 otherwise.
             */
            public int isChecked;

            private String GOODS_ID;
            private String GOODS_NAME;
            private String GOODS_CODE;
            private String GOODS_PIC;
            private String GOODS_PRICE;
            private String GOODS_UNIT;
            private String GOODS_STOCK;
            private String OPER_TYPE;
            private int    GOODS_MIN_COUNT;
            private int    HAVE_ACTIVITY;
            private int    FD_ORDER_BUS_TYPE;

            public String getGOODS_ID() {
                return GOODS_ID;
            }

            public void setGOODS_ID(String GOODS_ID) {
                this.GOODS_ID = GOODS_ID;
            }

            public String getGOODS_NAME() {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME) {
                this.GOODS_NAME = GOODS_NAME;
            }

            public String getGOODS_CODE() {
                return GOODS_CODE;
            }

            public void setGOODS_CODE(String GOODS_CODE) {
                this.GOODS_CODE = GOODS_CODE;
            }

            public String getGOODS_PIC() {
                return GOODS_PIC;
            }

            public void setGOODS_PIC(String GOODS_PIC) {
                this.GOODS_PIC = GOODS_PIC;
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

            public int getGOODS_MIN_COUNT() {
                return GOODS_MIN_COUNT;
            }

            public void setGOODS_MIN_COUNT(int GOODS_MIN_COUNT) {
                this.GOODS_MIN_COUNT = GOODS_MIN_COUNT;
            }

            public int getHAVE_ACTIVITY() {
                return HAVE_ACTIVITY;
            }

            public void setHAVE_ACTIVITY(int HAVE_ACTIVITY) {
                this.HAVE_ACTIVITY = HAVE_ACTIVITY;
            }

            public int getFD_ORDER_BUS_TYPE() {
                return FD_ORDER_BUS_TYPE;
            }

            public void setFD_ORDER_BUS_TYPE(int FD_ORDER_BUS_TYPE) {
                this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
            }

            /**
             * Same as the goods list rows: two decimals when numeric, the raw text otherwise
             * (null stays null).
             */
            public String getGOODS_PRICE() {
                try {
                    return "" + StringUtils.keep2Decimal(Double.parseDouble(GOODS_PRICE));
                } catch (Exception e) {
                    return GOODS_PRICE;
                }
            }

            public void setGOODS_PRICE(String GOODS_PRICE) {
                this.GOODS_PRICE = GOODS_PRICE;
            }
        }
    }
}
