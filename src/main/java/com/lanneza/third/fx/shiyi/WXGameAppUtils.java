package com.lanneza.third.fx.shiyi;

import android.os.Handler;
import android.os.Looper;

public class WXGameAppUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the task at once on the UI thread, or posts it there from any other thread.
     */
    public static void runInUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
