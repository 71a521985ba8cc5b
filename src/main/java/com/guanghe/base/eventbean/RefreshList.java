package com.guanghe.base.eventbean;

/**
 * Event: the order lists reload.
 */
public class RefreshList {
}
