package com.sellaren.psb.bean;

/**
 * Income statistics (clerk_income_statistics).
 */
public class AccountTJBean {
}
