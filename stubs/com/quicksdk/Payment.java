/*
 * Stand-in for QuickSDK's Payment (the channel SDK can't be had here): there is no billing, so
 * every order is answered unpaid.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static final String TAG = "QuickSDK";
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(TAG, "Payment.pay: " + orderInfo + " -> unpaid");
        if (QuickSDK.getInstance().payNotifier != null) {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid: no billing", "");
        }
    }
}
