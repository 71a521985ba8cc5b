package com.guanghe.base.bean;

/**
 * The language settings (getLanguage).
 */
public class InternationalBean {
}
