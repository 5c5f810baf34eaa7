/*
 * Stand-in for QuickSDK's Extend (the channel SDK can't be had here): the channel's extras are read
 * from the application's meta-data.
 */
package com.quicksdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Extend {

    private static final String TAG = "QuickSDK";
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getExtrasConfig(String key) {
        String value = null;
        try {
            Context context = Sdk.getInstance().context;
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(key) != null) {
                value = String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Extend.getExtrasConfig: " + key + "=" + value);
        return value;
    }
}
