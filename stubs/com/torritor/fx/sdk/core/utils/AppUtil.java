/*
 * Stand-in for the publisher SDK's app utilities: the application's meta-data and JSON (via Gson).
 */
package com.torritor.fx.sdk.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;

public class AppUtil {

    /**
     * The meta-data value as a string (a numeric android:value arrives as an Integer), or
     * defValue when absent.
     */
    public static String getMetaData(Context context, String key, String defValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
