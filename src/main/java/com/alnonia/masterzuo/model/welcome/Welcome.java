package com.alnonia.masterzuo.model.welcome;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 启动页广告 (welcome screen pictures), one page of rows. The first row's PIC_URL is shown behind
 * the welcome screen on the next start.
 */
public class Welcome extends BaseResponse {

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

        public static class RowsBean {

            private String PIC_URL;

            public String getPIC_URL() {
                return PIC_URL;
            }

            public void setPIC_URL(String PIC_URL) {
                this.PIC_URL = PIC_URL;
            }
        }
    }
}
