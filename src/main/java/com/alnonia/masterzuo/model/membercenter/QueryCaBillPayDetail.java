/*
 * Holds one page of payments made against a statement: the response wraps a DataBean, and the
 * DataBean's row list holds one bean per payment with its amount and time.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 账单付款明细 (payments of one statement), one page of rows.
 */
public class QueryCaBillPayDetail extends BaseResponse {

    /**
     * Null until set; callers check it before reading the rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One payment of a statement. FD_TOTAL_MONEY is kept as the text sent and shown as is.
         */
        public static class RowsBean {

            /**
             * Both fields are Strings, so an unset value reads null rather than 0, and
             * FD_BUSI_TIME is never parsed into a date here.
             */
            private String FD_TOTAL_MONEY;
            private String FD_BUSI_TIME;

            public String getFD_TOTAL_MONEY() {
                return FD_TOTAL_MONEY;
            }

            public void setFD_TOTAL_MONEY(String FD_TOTAL_MONEY) {
                this.FD_TOTAL_MONEY = FD_TOTAL_MONEY;
            }

            public String getFD_BUSI_TIME() {
                return FD_BUSI_TIME;
            }

            public void setFD_BUSI_TIME(String FD_BUSI_TIME) {
                this.FD_BUSI_TIME = FD_BUSI_TIME;
            }
        }
    }
}
