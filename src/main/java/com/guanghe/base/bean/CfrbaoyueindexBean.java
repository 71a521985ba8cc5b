package com.guanghe.base.bean;

/**
 * The monthly package page (Cfr_baoyueindex).
 */
public class CfrbaoyueindexBean {
}
