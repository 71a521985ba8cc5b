package com.sellaren.psb.bean;

/**
 * Event posted when the account is locked; TaskActivity hides its order counters on it.
 */
public class StopBean {
}
