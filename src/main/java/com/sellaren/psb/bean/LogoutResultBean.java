package com.sellaren.psb.bean;

/**
 * can_zhuxiao: 1 the account can be cancelled, 2 not while online, 3 already cancelled.
 */
public class LogoutResultBean {
    private String can_zhuxiao;

    public String getCan_zhuxiao() {
        return can_zhuxiao;
    }
}
