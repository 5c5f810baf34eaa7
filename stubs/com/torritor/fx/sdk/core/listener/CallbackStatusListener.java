/*
 * Stand-in for the publisher SDK's status listener (no member is used).
 */
package com.torritor.fx.sdk.core.listener;

public interface CallbackStatusListener<T> {
}
