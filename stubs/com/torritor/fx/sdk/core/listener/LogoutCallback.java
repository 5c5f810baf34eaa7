/*
 * Stand-in for the publisher SDK's logout callback: the channel signed the account out.
 */
package com.torritor.fx.sdk.core.listener;

public interface LogoutCallback {

    void logout();
}
