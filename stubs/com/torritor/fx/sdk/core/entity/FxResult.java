/*
 * Stand-in for the publisher SDK's login outcome reported by a channel plug-in.
 */
package com.torritor.fx.sdk.core.entity;

public enum FxResult {
    SUCCESS,
    CANCEL,
    FAILURE
}
