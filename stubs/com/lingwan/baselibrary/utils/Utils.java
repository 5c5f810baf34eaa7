/*
 * Stand-in for the publisher SDK's base-library utilities: reads the application's meta-data.
 */
package com.lingwan.baselibrary.utils;

import android.content.Context;

import com.torritor.fx.sdk.core.utils.AppUtil;

public class Utils {

    /** The meta-data value as a string, or null when absent. */
    public static String getMetaData(Context context, String key) {
        return AppUtil.getMetaData(context, key, null);
    }
}
