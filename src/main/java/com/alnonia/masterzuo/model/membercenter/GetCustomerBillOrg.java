/*
 * Response listing the invoice units of a customer. data.rows holds one entry per unit, with its
 * id, its name and a default flag.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 客户开票单位 (invoice units of the customer).
 */
public class GetCustomerBillOrg extends BaseResponse {

    /**
     * Entry point for the rows; callers go through getData() and then getRows().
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
         * Each row is one unit the customer can invoice under; an empty list means there are none.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One invoice unit. fd_default "1" marks the default one.
         */
        public static class RowsBean {

            /**
             * The id to send when a unit is chosen; fd_bill_org_name is the text to show.
             */
            private String fd_bill_org_id;
            private String fd_bill_org_name;
            /**
             * Kept as text, so a check for the default compares strings. As far as this class
             * goes, any number of rows, including none, may carry the flag.
             */
            private String fd_default;

            public String getFd_bill_org_id() {
                return fd_bill_org_id;
            }

            public void setFd_bill_org_id(String fd_bill_org_id) {
                this.fd_bill_org_id = fd_bill_org_id;
            }

            public String getFd_bill_org_name() {
                return fd_bill_org_name;
            }

            public void setFd_bill_org_name(String fd_bill_org_name) {
                this.fd_bill_org_name = fd_bill_org_name;
            }

            public String getFd_default() {
                return fd_default;
            }

            public void setFd_default(String fd_default) {
                this.fd_default = fd_default;
            }
        }
    }
}
