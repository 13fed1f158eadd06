/*
 * Plain data holder of ten public String fields describing the device, screen, network and locale;
 * even the screen sizes are kept as text.
 */
package com.ralbenor.loan.data;

/**
 * 设备系统信息, getSystemInfo 以 JSON 返回给页面
 */
public class ResultSystem {
    public String deviceId;
    public String brand;
    public String model;
    public String osType;
    public String osVersion;
    public String screenHeight;
    public String screenWidth;
    public String sdkVersion;
    public String deviceNetworkType;
    public String language;
}
