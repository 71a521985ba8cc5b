package com.sellaren.psb.bean;

/**
 * One month's order statistics (clerk_order_month).
 */
public class OrderMouthListBean {
}
