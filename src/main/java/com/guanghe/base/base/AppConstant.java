package com.guanghe.base.base;

/**
 * Keys shared by the app's modules.
 */
public class AppConstant {
    /** SPUtils key of the push token that the server sends pushes to. */
    public static final String CLIENTID = "clientid";
}
