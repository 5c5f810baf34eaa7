/*
 * Stand-in for the publisher SDK's pay outcome reported by a channel plug-in.
 */
package com.torritor.fx.sdk.core.entity;

public enum FxPayResult {
    SUCCESS,
    CANCEL,
    FAILURE
}
