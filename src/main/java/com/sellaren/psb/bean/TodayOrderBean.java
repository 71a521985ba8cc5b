package com.sellaren.psb.bean;

/**
 * Today's statistics: orders delivered and the income from them.
 */
public class TodayOrderBean {
    private String moneysign;
    private String ordercount;
    private String income;

    public String getMoneysign() {
        return moneysign;
    }

    public String getOrdercount() {
        return ordercount;
    }

    public String getIncome() {
        return income;
    }
}
