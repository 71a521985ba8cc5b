package com.sellaren.psb.bean;

/**
 * The insurance and risk-deposit notes (dispatchvalet valetcon). No code reads its fields.
 */
public class ValetDesBean {
}
