/*
 * Stand-in for the publisher SDK's register callback (no member is used).
 */
package com.torritor.fx.sdk.core.listener;

public interface RegisterCallback {
}
