/*
 * Stand-in for QuickSDK's exit notifier (the channel SDK can't be had here).
 */
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
