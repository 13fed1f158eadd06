package com.alnonia.masterzuo.model.order;

import com.alnonia.masterzuo.model.response.BaseResponse;

/**
 * Answer of a wallet (QZT) request: opening a wallet or paying orders through it. A payment
 * carries the wallet page to open in data.url.
 */
public class PayQZT extends BaseResponse
{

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
         * The wallet page that completes the payment, shown in WebUI.
         */
        public String url;
    }
}
