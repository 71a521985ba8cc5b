package com.guanghe.base.eventbean;

/**
 * Event: the returned-orders list reloads.
 */
public class BackRefreshBean {
}
