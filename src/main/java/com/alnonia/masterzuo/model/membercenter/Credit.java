package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * 信用额度 (credit limit of the customer). The whole response is also kept as JSON in the
 * "credit" preference, and DataBean is reused by the pay page for the credit pay way.
 */
public class Credit extends BaseResponse {

    /**
     * Read without a null check by the member centre, so the server must always send it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts are kept as the text sent; the pay page parses canUseCreditLimit as a float.
     */
    public static class DataBean {

        public String totalCreditLimit;
        public String canUseCreditLimit;
        public String usedCreditLimit;
    }
}
