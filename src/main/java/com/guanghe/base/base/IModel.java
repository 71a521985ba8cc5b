package com.guanghe.base.base;

/**
 * Marker for the request side of a screen's contract.
 */
public interface IModel {
}
