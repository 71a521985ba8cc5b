package com.guanghe.base.bean;

/**
 * One month of the rider's order statistics (clerk_monthlist).
 */
public class MouthBean {
}
