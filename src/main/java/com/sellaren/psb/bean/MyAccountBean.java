package com.sellaren.psb.bean;

import java.util.List;

/**
 * The rider's account: balance, income from delivered orders and, from clerk_costlog, a page of
 * its entries.
 */
public class MyAccountBean {
    private String moneysign;
    private String cost;
    private String income;
    private List<AccountBean> datalist;

    public String getMoneysign() {
        return moneysign;
    }

    public String getCost() {
        return cost;
    }

    public String getIncome() {
        return income;
    }

    public List<AccountBean> getDatalist() {
        return datalist;
    }
}
