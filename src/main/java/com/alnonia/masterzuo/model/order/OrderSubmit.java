package com.alnonia.masterzuo.model.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order being put together in the app (not a server response): the selected goods with their
 * total count and price. Serializable so that it can go to the order screens as an Intent extra.
 */
public class OrderSubmit implements Serializable
{

    private int                       orderCount;
    private double                    orderPrice;
    /**
     * Callers keep a reference to this list and fill it after handing it over.
     */
    private ArrayList<OrderSelected> orderSelectedArrayList;

    public int getOrderCount()
    {
        return orderCount;
    }

    public void setOrderCount(int orderCount)
    {
        this.orderCount = orderCount;
    }

    public double getOrderPrice()
    {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice)
    {
        this.orderPrice = orderPrice;
    }

    public ArrayList<OrderSelected> getOrderSelectedArrayList()
    {
        return orderSelectedArrayList;
    }

    public void setOrderSelectedArrayList(ArrayList<OrderSelected> orderSelectedArrayList)
    {
        this.orderSelectedArrayList = orderSelectedArrayList;
    }
}
