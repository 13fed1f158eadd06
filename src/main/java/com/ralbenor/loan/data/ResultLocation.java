package com.ralbenor.loan.data;

/**
 * 定位结果, getLocation 以 JSON 返回给页面
 */
public class ResultLocation {
    public float latitude;
    public float longitude;
    public float accuracy;
    public String type;
    public float speed;
    public double altitude;
}
