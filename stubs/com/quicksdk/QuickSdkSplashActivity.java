/*
 * Stand-in for QuickSDK's splash activity (the channel SDK can't be had here): a full-screen view
 * in the subclass's background colour, then onSplashStop() after about a second.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public abstract class QuickSdkSplashActivity extends Activity {

    private static final String TAG = "QuickSDK";

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, "Splash.show");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i(TAG, "Splash.stop");
            onSplashStop();
        }, 1000);
    }
}
