/*
 * Carries a statement list response as nested beans. The response object holds a DataBean, the
 * DataBean holds the rows, and each row is one statement with text fields and four amounts.
 * Getters return only what was stored, so a reader walks getData(), then getRows(), then each row,
 * and any level left unset comes back null.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 账单管理 (customer statements), one page of rows.
 */
public class QueryCaBill extends BaseResponse {

    /**
     * Null until set, so callers must check it before asking for the rows.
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
         * Null until set, which is a different case from an empty list for a caller that iterates
         * it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One monthly statement. The four amounts are numbers; the caller formats them.
         */
        public static class RowsBean {

            /**
             * The id, labels and month are text and stay null when unset; FD_MONTH is not parsed
             * into a date here.
             */
            private String FD_ID;
            private String FD_CUSTOMER_ID_LABELS;
            private String FD_CONFIRM_STATUS_NAME;
            private String FD_MONTH;
            /**
             * The amounts are primitive doubles, so an unset amount reads 0.0 rather than null and
             * cannot be told apart from a real zero.
             */
            private double FD_ORDER_MONEY;
            private double FD_PAYED_MONEY;
            private double FD_BEGIN_MONEY;
            private double FD_END_MONEY;

            public String getFD_ID() {
                return FD_ID;
            }

            public void setFD_ID(String FD_ID) {
                this.FD_ID = FD_ID;
            }

            public String getFD_CUSTOMER_ID_LABELS() {
                return FD_CUSTOMER_ID_LABELS;
            }

            public void setFD_CUSTOMER_ID_LABELS(String FD_CUSTOMER_ID_LABELS) {
                this.FD_CUSTOMER_ID_LABELS = FD_CUSTOMER_ID_LABELS;
            }

            public String getFD_CONFIRM_STATUS_NAME() {
                return FD_CONFIRM_STATUS_NAME;
            }

            public void setFD_CONFIRM_STATUS_NAME(String FD_CONFIRM_STATUS_NAME) {
                this.FD_CONFIRM_STATUS_NAME = FD_CONFIRM_STATUS_NAME;
            }

            public String getFD_MONTH() {
                return FD_MONTH;
            }

            public void setFD_MONTH(String FD_MONTH) {
                this.FD_MONTH = FD_MONTH;
            }

            public double getFD_ORDER_MONEY() {
                return FD_ORDER_MONEY;
            }

            public void setFD_ORDER_MONEY(double FD_ORDER_MONEY) {
                this.FD_ORDER_MONEY = FD_ORDER_MONEY;
            }

            public double getFD_PAYED_MONEY() {
                return FD_PAYED_MONEY;
            }

            public void setFD_PAYED_MONEY(double FD_PAYED_MONEY) {
                this.FD_PAYED_MONEY = FD_PAYED_MONEY;
            }

            public double getFD_BEGIN_MONEY() {
                return FD_BEGIN_MONEY;
            }

            public void setFD_BEGIN_MONEY(double FD_BEGIN_MONEY) {
                this.FD_BEGIN_MONEY = FD_BEGIN_MONEY;
            }

            /**
             * FD_END_MONEY is stored on its own and is not derived from the other three amounts
             * here, e.g. 100 + 50 - 30 is not checked against it.
             */
            public double getFD_END_MONEY() {
                return FD_END_MONEY;
            }

            public void setFD_END_MONEY(double FD_END_MONEY) {
                this.FD_END_MONEY = FD_END_MONEY;
            }
        }
    }
}
