package com.alnonia.masterzuo.utils;

import java.math.BigDecimal;

/**
 * Description: 字符串工具
 */
public class StringUtils {

    /**
     * Two decimals, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String keep2Decimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * True when the text is at least minLength characters long; null counts as too short.
     */
    public static boolean isStringLengthLegal(String text, int minLength) {
        return text != null && text.length() >= minLength;
    }

    /**
     * Like String.substring, but the bounds are clamped to the text, so "5" with (0, 2) gives "5".
     * Null gives "".
     */
    public static String substring(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }
}
