/*
 * Stand-in for the publisher SDK's switch-account listener: the channel switched the account.
 */
package com.torritor.fx.sdk.core.listener;

public interface SwitchAccountListener {

    void switchAccountYes();
}
