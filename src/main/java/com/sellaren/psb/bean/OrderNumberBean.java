package com.sellaren.psb.bean;

/**
 * Order counts of clerk_ordercount: new (unassigned), waiting, waiting for pick-up, in progress,
 * repair, and 1 when there are unread messages.
 */
public class OrderNumberBean {
    private int ord_new;
    private int ord_wait;
    private int ord_waitget;
    private int ord_doing;
    private int ord_repair;
    private int have_newmsg;

    public int getOrd_new() {
        return ord_new;
    }

    public int getOrd_wait() {
        return ord_wait;
    }

    public int getOrd_waitget() {
        return ord_waitget;
    }

    public int getOrd_doing() {
        return ord_doing;
    }

    public int getOrd_repair() {
        return ord_repair;
    }

    public int getHave_newmsg() {
        return have_newmsg;
    }
}
