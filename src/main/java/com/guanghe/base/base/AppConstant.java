package com.guanghe.base.base;

/**
 * Keys shared by the app's modules.
 */
public class AppConstant {
    /** The push token that the server sends pushes to; set when the token arrives. */
    public static String CLIENTID = "";
}
