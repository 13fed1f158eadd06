/*
 * Response of a goods-category list. data.rows holds categories, and each row may hold
 * sub-categories in CHILDREN of the same RowsBean type, so the tree can nest to any depth.
 */
package com.alnonia.masterzuo.model.homepage;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 商品分类 (goods categories below one parent), one page of rows.
 */
public class GoodsTypeList extends BaseResponse {

    /**
     * The wrapper around the rows; callers go through getData() and then getRows().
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
         * One level of categories; each row's own CHILDREN gives the next level.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One goods category. CHILDREN holds its sub-categories in the same shape, null when
         * absent.
         */
        public static class RowsBean {

            private String         GOODSTYPE_ID;
            private String         GOODSTYPE_NAME;
            private String         GOODSTYPE_PIC;
            /**
             * Same type as its parent, so code that walks the tree recursively must check for null
             * at each level before iterating.
             */
            private List<RowsBean> CHILDREN;

            public String getGOODSTYPE_ID() {
                return GOODSTYPE_ID;
            }

            public void setGOODSTYPE_ID(String GOODSTYPE_ID) {
                this.GOODSTYPE_ID = GOODSTYPE_ID;
            }

            public String getGOODSTYPE_NAME() {
                return GOODSTYPE_NAME;
            }

            public void setGOODSTYPE_NAME(String GOODSTYPE_NAME) {
                this.GOODSTYPE_NAME = GOODSTYPE_NAME;
            }

            public String getGOODSTYPE_PIC() {
                return GOODSTYPE_PIC;
            }

            public void setGOODSTYPE_PIC(String GOODSTYPE_PIC) {
                this.GOODSTYPE_PIC = GOODSTYPE_PIC;
            }

            public List<RowsBean> getCHILDREN() {
                return CHILDREN;
            }

            public void setCHILDREN(List<RowsBean> CHILDREN) {
                this.CHILDREN = CHILDREN;
            }
        }
    }
}
