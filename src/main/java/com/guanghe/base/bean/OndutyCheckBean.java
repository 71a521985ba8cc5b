package com.guanghe.base.bean;

/**
 * The on-duty check answer (getCfr_OndutyCheck).
 */
public class OndutyCheckBean {
}
