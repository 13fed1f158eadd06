package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表 (messages of one type), one page of rows.
 */
public class QueryMessages extends BaseResponse {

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
         * One message. Serializable because it is passed to MessageDetailUI in an Intent.
         */
        public static class RowsBean implements Serializable {

            /**
             * Read directly: the link of an announcement, opened in WebUI when it starts with http.
             */
            public String FD_URL;

            /**
             * Read directly: the HTML body shown by MessageDetailUI when there is no link.
             */
            public String FD_CONTENT;

            private String FD_NAME;
            private String FD_CREATE_TIME;
            private String FD_ORDER_ID;

            public String getFD_NAME() {
                return FD_NAME;
            }

            public void setFD_NAME(String FD_NAME) {
                this.FD_NAME = FD_NAME;
            }

            public String getFD_CREATE_TIME() {
                return FD_CREATE_TIME;
            }

            public void setFD_CREATE_TIME(String FD_CREATE_TIME) {
                this.FD_CREATE_TIME = FD_CREATE_TIME;
            }

            public String getFD_ORDER_ID() {
                return FD_ORDER_ID;
            }

            public void setFD_ORDER_ID(String FD_ORDER_ID) {
                this.FD_ORDER_ID = FD_ORDER_ID;
            }
        }
    }
}
