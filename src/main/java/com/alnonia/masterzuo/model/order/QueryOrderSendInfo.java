/*
 * Response holding a paged list of rows. data carries total, records and page alongside rows, and
 * each RowsBean holds one row's goods name, unit, counts, receiver fields and date text. Gson
 * fills every level by exact key name, so counts use the numeric types declared here, while
 * identifiers, units and times stay strings. Missing keys leave nulls and zeros rather than
 * errors.
 */
package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

import java.util.List;

public class QueryOrderSendInfo extends BaseResponse
{

    /**
     * Null when the response has no data key; check getData before getRows.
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
         * total and records are ints, so a missing key reads as 0 and a fractional JSON value
         * fails to parse.
         */
        private int           total;
        private int           records;
        /**
         * page is a String: a JSON number such as 2 arrives as the text 2, and nothing checks it
         * against total.
         */
        private String        page;
        /**
         * Null when rows is absent; an empty JSON array yields an empty list.
         */
        private List<RowsBean> rows;

        public int getTotal()
        {
            return total;
        }

        public void setTotal(int total)
        {
            this.total = total;
        }

        public int getRecords()
        {
            return records;
        }

        public void setRecords(int records)
        {
            this.records = records;
        }

        public String getPage()
        {
            return page;
        }

        public void setPage(String page)
        {
            this.page = page;
        }

        public List<RowsBean> getRows()
        {
            return rows;
        }

        public void setRows(List<RowsBean> rows)
        {
            this.rows = rows;
        }

        public static class RowsBean
        {
            /**
             * FD_ORDER_BUS_TYPE : 0
             * FD_ID : a1dcb6a6-32cd-42b1-8ebf-5da140ebef4d
             * GOODS_NAME : BYT1001
             * FD_NO : OR1707061143140011
             * FD_SEND_NUM : 10
             * GOODS_UNIT : ](kg)
             * FD_SEND_DATE : 2017-07-07 11:12:41
             * FD_ARRI_TIME_EXP : 0000-00-00 00:00:00.0
             * FD_TOTAL_NUM : 10
             * FD_REMAIN_SEND_NUM : 0
             */

            private int    FD_ORDER_BUS_TYPE;
            /**
             * The sample FD_ID is a hyphenated text id, not a number, which a numeric type could
             * not hold.
             */
            private String FD_ID;
            private String GOODS_NAME;
            private String FD_NO;
            /**
             * FD_SEND_NUM is a double, so a fractional quantity like 2.5 is kept, whereas
             * FD_TOTAL_NUM and FD_REMAIN_SEND_NUM are ints and would reject it.
             */
            private double FD_SEND_NUM;
            private String GOODS_UNIT;
            private String FD_SEND_DATE;
            /**
             * The receiver name and phone are absent from the sample and stay null when the JSON
             * omits them.
             */
            private String FD_REC_USER;
            private String FD_REC_TEL;
            /**
             * Kept as unparsed text, so any format the server sends is accepted without error.
             */
            private String FD_ARRI_TIME_EXP;
            private int    FD_TOTAL_NUM;
            /**
             * No code relates the three counts; the sample's 10 total, 10 sent and 0 remaining are
             * each read as given.
             */
            private int    FD_REMAIN_SEND_NUM;

            /**
             * An int here, while QueryMyOrder and QueryOrderInfo hold FD_ORDER_BUS_TYPE as a
             * String, so the sample 0 becomes the int 0 here but would be the text 0 in those
             * classes.
             */
            public int getFD_ORDER_BUS_TYPE()
            {
                return FD_ORDER_BUS_TYPE;
            }

            public void setFD_ORDER_BUS_TYPE(int FD_ORDER_BUS_TYPE)
            {
                this.FD_ORDER_BUS_TYPE = FD_ORDER_BUS_TYPE;
            }

            public String getFD_ID()
            {
                return FD_ID;
            }

            public void setFD_ID(String FD_ID)
            {
                this.FD_ID = FD_ID;
            }

            public String getGOODS_NAME()
            {
                return GOODS_NAME;
            }

            public void setGOODS_NAME(String GOODS_NAME)
            {
                this.GOODS_NAME = GOODS_NAME;
            }

            public String getFD_NO()
            {
                return FD_NO;
            }

            public void setFD_NO(String FD_NO)
            {
                this.FD_NO = FD_NO;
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

            public String getFD_ARRI_TIME_EXP()
            {
                return FD_ARRI_TIME_EXP;
            }

            public void setFD_ARRI_TIME_EXP(String FD_ARRI_TIME_EXP)
            {
                this.FD_ARRI_TIME_EXP = FD_ARRI_TIME_EXP;
            }

            public int getFD_TOTAL_NUM()
            {
                return FD_TOTAL_NUM;
            }

            public void setFD_TOTAL_NUM(int FD_TOTAL_NUM)
            {
                this.FD_TOTAL_NUM = FD_TOTAL_NUM;
            }

            public int getFD_REMAIN_SEND_NUM()
            {
                return FD_REMAIN_SEND_NUM;
            }

            public void setFD_REMAIN_SEND_NUM(int FD_REMAIN_SEND_NUM)
            {
                this.FD_REMAIN_SEND_NUM = FD_REMAIN_SEND_NUM;
            }
        }
    }
}
