package com.alnonia.masterzuo.model.homepage;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 首页轮播图 (home page banners), one page of rows.
 */
public class GoodsCarouselList extends BaseResponse {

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
         * One banner: PIC_URL is the image, FD_URL the route opened on a tap (ralbenor_loan_cash,
         * native_goods_detail:<id>, native_activity_goods:<id>&<type> or an http link). The back
         * end names its link columns FD_URL (as in the message rows of QueryMessages).
         */
        public static class RowsBean {

            private String PIC_URL;
            private String FD_URL;

            public String getPIC_URL() {
                return PIC_URL;
            }

            public void setPIC_URL(String PIC_URL) {
                this.PIC_URL = PIC_URL;
            }

            public String getFD_URL() {
                return FD_URL;
            }

            public void setFD_URL(String FD_URL) {
                this.FD_URL = FD_URL;
            }
        }
    }
}
