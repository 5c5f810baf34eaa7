/*
 * Stand-in for the publisher SDK's public-library utilities: reads the application's meta-data.
 */
package com.yuewan.sdkpubliclib.utils;

import android.content.Context;

import com.torritor.fx.sdk.core.utils.AppUtil;

public class Util {

    /** The meta-data value as a string, or null when absent. */
    public static String getMetaData(Context context, String key) {
        return AppUtil.getMetaData(context, key, null);
    }
}
