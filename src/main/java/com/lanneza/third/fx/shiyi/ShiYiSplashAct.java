/*
 * Splash screen that, when QuickSDK's splash stops, opens the Activity class named by the MAIN_ACT
 * meta-data and then finishes itself, on a white background.
 */
package com.lanneza.third.fx.shiyi;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.lingwan.baselibrary.utils.Utils;
import com.quicksdk.QuickSdkSplashActivity;

public class ShiYiSplashAct extends QuickSdkSplashActivity{

    @Override
    public void onSplashStop() {
        String mainAct = Utils.getMetaData(this, "MAIN_ACT");
        Log.i("sy-third-quick", "onSplashStop： "+mainAct);
        try {
            // A class name that cannot be found is logged and rethrown as a RuntimeException,
            // which ends the app instead of leaving the splash open.
            Class<?> aClass = Class.forName(mainAct);
            startActivity(new Intent(ShiYiSplashAct.this, aClass));
            finish();
        } catch (ClassNotFoundException e) {
            Log.e("third-fx", "onSplashStop: 跳转失败");
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getBackgroundColor() {
        return  Color.WHITE;
    }
}
