package com.guanghe.base.utils;

/**
 * Number text helpers.
 */
public class ArithUtil {

    /** Drops trailing zeros after the decimal point and a dot left alone: "5.50" -> "5.5", "5.00" -> "5". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') >= 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }
}
