package com.alnonia.masterzuo.model.order;

import java.util.Map;

/**
 * Result of an Alipay payment as the pay handlers receive it: a map of the result keys.
 * resultStatus "9000" means paid; any other status is treated as cancelled.
 */
public class PayResult
{

    private String resultStatus;
    private String result;

    /**
     * Keys other than resultStatus and result are ignored. A null map leaves both null.
     */
    public PayResult(Map<String, String> rawResult)
    {
        if (rawResult == null)
        {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet())
        {
            if ("resultStatus".equals(entry.getKey()))
            {
                resultStatus = entry.getValue();
            }
            else if ("result".equals(entry.getKey()))
            {
                result = entry.getValue();
            }
        }
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public String getResult()
    {
        return result;
    }
}
