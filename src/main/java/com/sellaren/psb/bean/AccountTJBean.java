package com.sellaren.psb.bean;

/**
 * Income statistics (clerk_income_statistics).
 */
public class AccountTJBean {
    private String ordercount;
    private String income;
}
