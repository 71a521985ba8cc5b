package com.sellaren.psb.bean;

/**
 * One month's order statistics (clerk_order_month).
 */
public class OrderMouthListBean {
    private String month;
    private String ordercount;
    private String income;
}
