package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户关联的客户 (customers a salesman account can act for), one page of rows.
 */
public class GetUserCustomer extends BaseResponse {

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
         * One customer the logged-in user may act for. Serializable because LocalUser, which is
         * Serializable and saved as JSON, keeps the selected row.
         */
        public static class RowsBean implements Serializable {

            private String customer_id;
            private String customer_name;
            private String fd_company_id;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getFd_company_id() {
                return fd_company_id;
            }

            public void setFd_company_id(String fd_company_id) {
                this.fd_company_id = fd_company_id;
            }
        }
    }
}
