package com.sellaren.psb.bean;

/**
 * The app version settings (clerk_appset). No code reads its fields.
 */
public class CheckUpdateBean {
}
