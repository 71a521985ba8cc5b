package com.sellaren.psb.bean;

/**
 * One entry of the account's income and spending (clerk_costlog, clerk_costlogdet).
 */
public class AccountBean {
    private String cost;
    private String content;
    private String addtime;

    public String getCost() {
        return cost;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
