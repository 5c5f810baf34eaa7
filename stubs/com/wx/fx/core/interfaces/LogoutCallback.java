/*
 * Stand-in for the publisher SDK's logout callback: the account was signed out by the channel.
 */
package com.wx.fx.core.interfaces;

public interface LogoutCallback {

    void logout();
}
