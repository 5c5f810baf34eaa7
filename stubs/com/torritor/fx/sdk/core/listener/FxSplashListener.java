/*
 * Stand-in for the publisher SDK's splash listener (no member is used).
 */
package com.torritor.fx.sdk.core.listener;

public interface FxSplashListener {
}
