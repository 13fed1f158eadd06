package com.alnonia.masterzuo.model.order;

import java.io.Serializable;

/**
 * One goods line chosen for an order (not a server response). The trolley, the frequently bought
 * list, the goods detail page and a reorder fill it; it travels inside OrderSubmit and as a
 * Messenger payload when a line is checked, unchecked or its count changes.
 */
public class OrderSelected implements Serializable
{

    /**
     * Trolley line id (car_id); only set for lines that come from the trolley.
     */
    private String fdID;
    private String goodsID;
    private String skuID;
    private String goodsName;
    private String goodsCode;
    private String goodsImage;
    private String goodsUnit;
    private int    goodsCount;
    /**
     * Difference between the new count and the one before the last change, e.g. 2 to 5 gives 3.
     */
    private int    goodsChangeCount;
    private double goodsPrice;
    /**
     * Bus type of the goods (FD_ORDER_BUS_TYPE): 1 self-operated; 2 may not be ordered together
     * with the other types.
     */
    private int    goodsZT;
    private String merchantId;
    private String merchantName;
    private String specialOffer;

    /**
     * Zeroes the count and the pending change of this line.
     */
    public void clear()
    {
        goodsCount = 0;
        goodsChangeCount = 0;
    }

    /**
     * True when the line belongs to the merchant with the given id. Lines without a merchant
     * match only an id that is empty too.
     */
    public boolean isSameMerchant(String merchantId)
    {
        if (this.merchantId == null || this.merchantId.isEmpty())
        {
            return merchantId == null || merchantId.isEmpty();
        }
        return this.merchantId.equals(merchantId);
    }

    /**
     * The line as an order detail row, so that the goods list can show an order not yet sent.
     * The goods is treated as valid and on sale, and the price chosen is both prices.
     */
    public QueryOrderDetail.DataBean.RowsBean getGoodsListItem()
    {
        QueryOrderDetail.DataBean.RowsBean row = new QueryOrderDetail.DataBean.RowsBean();
        row.setGOODS_ID(goodsID);
        row.skuId = skuID;
        row.setGOODS_NAME(goodsName);
        row.setGOODS_CODE(goodsCode);
        row.setGOODS_PIC(goodsImage);
        row.setGOODS_PRICE(String.valueOf(goodsPrice));
        row.setFD_UNIT_PRICE(goodsPrice);
        row.setFD_UNIT_NAME(goodsUnit);
        row.setFD_NUM(goodsCount);
        row.setFD_ORDER_BUS_TYPE(goodsZT);
        row.goodsState = 1;
        row.isMarket = 1;
        row.merchantId = merchantId;
        row.merchantName = merchantName;
        row.specialOffer = specialOffer;
        return row;
    }

    public String getFdID()
    {
        return fdID;
    }

    public void setFdID(String fdID)
    {
        this.fdID = fdID;
    }

    public String getGoodsID()
    {
        return goodsID;
    }

    public void setGoodsID(String goodsID)
    {
        this.goodsID = goodsID;
    }

    public String getSkuID()
    {
        return skuID;
    }

    public void setSkuID(String skuID)
    {
        this.skuID = skuID;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodsCode()
    {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode)
    {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImage()
    {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage)
    {
        this.goodsImage = goodsImage;
    }

    public String getGoodsUnit()
    {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit)
    {
        this.goodsUnit = goodsUnit;
    }

    public int getGoodsCount()
    {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount)
    {
        this.goodsCount = goodsCount;
    }

    public int getGoodsChangeCount()
    {
        return goodsChangeCount;
    }

    public void setGoodsChangeCount(int goodsChangeCount)
    {
        this.goodsChangeCount = goodsChangeCount;
    }

    public double getGoodsPrice()
    {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice)
    {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsZT()
    {
        return goodsZT;
    }

    public void setGoodsZT(int goodsZT)
    {
        this.goodsZT = goodsZT;
    }

    public String getMerchantId()
    {
        return merchantId;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public String getSpecialOffer()
    {
        return specialOffer;
    }

    public void setSpecialOffer(String specialOffer)
    {
        this.specialOffer = specialOffer;
    }
}
