package com.sellaren.psb.bean;

/**
 * A city or delivery site of the city and site lists (clerk_getcitylist, clerk_getpszlist,
 * dispatchvalet getcitylist). No code reads its fields.
 */
public class CityBean {
}
