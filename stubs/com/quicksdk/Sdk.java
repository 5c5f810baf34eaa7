/*
 * Stand-in for QuickSDK's Sdk (the channel SDK can't be had here): init answers at once, exit
 * succeeds, the lifecycle calls only log.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {

    private static final String TAG = "QuickSDK";
    private static final Sdk instance = new Sdk();

    /** The application context, read by Extend. */
    Context context;

    public static Sdk getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "Sdk.onCreate");
        context = activity.getApplicationContext();
    }

    public void init(Activity activity, String productCode, String productKey) {
        User.getInstance().signedIn = null;
        QuickSDK sdk = QuickSDK.getInstance();
        // Any non-empty code and key pass, and the notifier fires before init returns, whereas
        // QuickSDK checks that the pair is valid for the game.
        if (!TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey)) {
            Log.i(TAG, "Sdk.init: success " + productCode);
            if (sdk.initNotifier != null) {
                sdk.initNotifier.onSuccess();
            }
        } else {
            Log.i(TAG, "Sdk.init: failed, product code or key is empty");
            if (sdk.initNotifier != null) {
                sdk.initNotifier.onFailed("product code or key is empty", "");
            }
        }
    }

    public void exit(Activity activity) {
        Log.i(TAG, "Sdk.exit");
        if (QuickSDK.getInstance().exitNotifier != null) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
        }
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "Sdk.onStart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "Sdk.onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "Sdk.onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "Sdk.onStop");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "Sdk.onRestart");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "Sdk.onNewIntent");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "Sdk.onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "Sdk.onActivityResult: " + requestCode + " " + resultCode);
    }
}
