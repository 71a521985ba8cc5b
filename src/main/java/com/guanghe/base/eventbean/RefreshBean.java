package com.guanghe.base.eventbean;

/**
 * Event: the order lists reload; online tells whether the rider is now online.
 */
public class RefreshBean {
    private boolean online;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
