/*
 * Stand-in for QuickSDK's entry point (the channel SDK can't be had here): it keeps the notifiers
 * and has no exit dialog of its own.
 */
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

    private static final String TAG = "QuickSDK";
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;
    SwitchAccountNotifier switchAccountNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) {
        Log.i(TAG, "QuickSDK.setInitNotifier");
        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        Log.i(TAG, "QuickSDK.setLoginNotifier");
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        Log.i(TAG, "QuickSDK.setLogoutNotifier");
        logoutNotifier = notifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        Log.i(TAG, "QuickSDK.setPayNotifier");
        payNotifier = notifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        Log.i(TAG, "QuickSDK.setExitNotifier");
        exitNotifier = notifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        Log.i(TAG, "QuickSDK.setSwitchAccountNotifier");
        switchAccountNotifier = notifier;
    }

    /**
     * Always false here, so callers take the path for a channel without its own exit dialog; in
     * QuickSDK the answer depends on the channel.
     */
    public boolean isShowExitDialog() {
        Log.i(TAG, "QuickSDK.isShowExitDialog: false");
        return false;
    }
}
