/*
 * Holds one page of goods lines belonging to a statement, in three layers: the response, a
 * DataBean with the row list, and one bean per line. The beans only store and return values, so
 * any total or product of price and count is left to the caller.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 账单订单明细 (order lines of one statement), one page of rows.
 */
public class QueryCaBillOrderDetail extends BaseResponse {

    /**
     * Null until set; check it before reading the rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, and may be empty when a statement has no goods lines.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One goods line of a statement.
         */
        public static class RowsBean {

            /**
             * The text fields stay null when unset; FD_BUSI_TIME below is text too, so no date
             * parsing happens here.
             */
            private String FD_GOODS_ID_LABELS;
            private String FD_GOODS_CODE;
            private String BILL_NO;
            /**
             * Unit price, total price and count are primitive doubles that read 0.0 when unset.
             * FD_TOTAL_PRICE is stored as given and is not checked against FD_UNIT_PRICE times
             * FD_NUM, e.g. 2.5 and 4 are not required to give 10.0.
             */
            private double FD_UNIT_PRICE;
            private String FD_UNIT_NAME;
            private double FD_TOTAL_PRICE;
            private String FD_BUSI_TIME;
            /**
             * A double rather than an int, so a quantity such as 1.5 is kept whole; printed
             * unformatted, a count of 3 shows as 3.0.
             */
            private double FD_NUM;

            public String getFD_GOODS_ID_LABELS() {
                return FD_GOODS_ID_LABELS;
            }

            public void setFD_GOODS_ID_LABELS(String FD_GOODS_ID_LABELS) {
                this.FD_GOODS_ID_LABELS = FD_GOODS_ID_LABELS;
            }

            public String getFD_GOODS_CODE() {
                return FD_GOODS_CODE;
            }

            public void setFD_GOODS_CODE(String FD_GOODS_CODE) {
                this.FD_GOODS_CODE = FD_GOODS_CODE;
            }

            public String getBILL_NO() {
                return BILL_NO;
            }

            public void setBILL_NO(String BILL_NO) {
                this.BILL_NO = BILL_NO;
            }

            public double getFD_UNIT_PRICE() {
                return FD_UNIT_PRICE;
            }

            public void setFD_UNIT_PRICE(double FD_UNIT_PRICE) {
                this.FD_UNIT_PRICE = FD_UNIT_PRICE;
            }

            public String getFD_UNIT_NAME() {
                return FD_UNIT_NAME;
            }

            public void setFD_UNIT_NAME(String FD_UNIT_NAME) {
                this.FD_UNIT_NAME = FD_UNIT_NAME;
            }

            public double getFD_TOTAL_PRICE() {
                return FD_TOTAL_PRICE;
            }

            public void setFD_TOTAL_PRICE(double FD_TOTAL_PRICE) {
                this.FD_TOTAL_PRICE = FD_TOTAL_PRICE;
            }

            public String getFD_BUSI_TIME() {
                return FD_BUSI_TIME;
            }

            public void setFD_BUSI_TIME(String FD_BUSI_TIME) {
                this.FD_BUSI_TIME = FD_BUSI_TIME;
            }

            public double getFD_NUM() {
                return FD_NUM;
            }

            public void setFD_NUM(double FD_NUM) {
                this.FD_NUM = FD_NUM;
            }
        }
    }
}
