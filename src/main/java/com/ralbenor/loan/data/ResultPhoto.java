package com.ralbenor.loan.data;

/**
 * 拍照结果, src 为 data:image/jpeg;base64,... 形式
 */
public class ResultPhoto {
    public String src;
}
