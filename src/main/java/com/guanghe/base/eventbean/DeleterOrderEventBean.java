package com.guanghe.base.eventbean;

/**
 * Event: the rider refuses order id; zhuan_status 0 for a plain order, otherwise a transferred one.
 */
public class DeleterOrderEventBean {
    private String id;
    private int zhuan_status;

    public DeleterOrderEventBean(String id, int zhuan_status) {
        this.id = id;
        this.zhuan_status = zhuan_status;
    }

    public String getId() {
        return id;
    }

    public int getZhuan_status() {
        return zhuan_status;
    }
}
