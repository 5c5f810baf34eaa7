/*
 * Stand-in for QuickSDK's init notifier (the channel SDK can't be had here).
 */
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
