/*
 * Holds one page of goods lines from a single delivery. The response wraps a DataBean, its row
 * list holds one bean per line, and each bean carries the goods, the quantity sent, the send date
 * and the receiver's name, phone and expected arrival. Only FD_SEND_NUM is numeric; every other
 * field is text that is stored and returned without change.
 */
package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

/**
 * 发货记录明细 (goods lines of one delivery), one page of rows.
 */
public class QueryOrderSendDetail extends BaseResponse
{

    /**
     * Null until set; callers check it before asking for the rows.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public static class DataBean
    {

        /**
         * Null until set, and may be empty for a delivery with no lines.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows()
        {
            return rows;
        }

        public void setRows(List<RowsBean> rows)
        {
            this.rows = rows;
        }

        /**
         * One goods line of a delivery, with its receiver and expected arrival kept as the text
         * sent.
         */
        public static class RowsBean
        {

            /**
             * The goods fields stay null when unset; here the unit is GOODS_UNIT, not the
             * FD_UNIT_NAME used by the order detail rows.
             */
            private String GOODS_NAME;
            private String GOODS_CODE;
            /**
             * A primitive double, so an unset quantity reads 0.0, and a sent count of 3 prints as
             * 3.0 unless it is formatted.
             */
            private double FD_SEND_NUM;
            private String GOODS_UNIT;
            /**
             * The send date and expected arrival are text, so no date parsing or time zone applies
             * here, and sorting them as strings follows character order, not time.
             */
            private String FD_SEND_DATE;
            private String FD_REC_USER;
            /**
             * The receiver's phone is stored as given, with no check on its format.
             */
            private String FD_REC_TEL;
            private String FD_ARRI_TIME_EXP;

            public String getGOODS_NAME()
            {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME)
            {
                this.GOODS_NAME = GOODS_NAME;
            }

            public String getGOODS_CODE()
            {
                return GOODS_CODE;
            }

            public void setGOODS_CODE(String GOODS_CODE)
            {
                this.GOODS_CODE = GOODS_CODE;
            }

            public double getFD_SEND_NUM()
            {
                return FD_SEND_NUM;
            }

            public void setFD_SEND_NUM(double FD_SEND_NUM)
            {
                this.FD_SEND_NUM = FD_SEND_NUM;
            }

            public String getGOODS_UNIT()
            {
                return GOODS_UNIT;
            }

            public void setGOODS_UNIT(String GOODS_UNIT)
            {
                this.GOODS_UNIT = GOODS_UNIT;
            }

            public String getFD_SEND_DATE()
            {
                return FD_SEND_DATE;
            }

            public void setFD_SEND_DATE(String FD_SEND_DATE)
            {
                this.FD_SEND_DATE = FD_SEND_DATE;
            }

            public String getFD_REC_USER()
            {
                return FD_REC_USER;
            }

            public void setFD_REC_USER(String FD_REC_USER)
            {
                this.FD_REC_USER = FD_REC_USER;
            }

            public String getFD_REC_TEL()
            {
                return FD_REC_TEL;
            }

            public void setFD_REC_TEL(String FD_REC_TEL)
            {
                this.FD_REC_TEL = FD_REC_TEL;
            }

            /**
             * Returns the stored text unchanged, null when unset.
             */
            public String getFD_ARRI_TIME_EXP()
            {
                return FD_ARRI_TIME_EXP;
            }

            public void setFD_ARRI_TIME_EXP(String FD_ARRI_TIME_EXP)
            {
                this.FD_ARRI_TIME_EXP = FD_ARRI_TIME_EXP;
            }
        }
    }
}
