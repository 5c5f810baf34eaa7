/*
 * Stand-in for the publisher SDK's channel plug-in base: WXinSDK creates the plug-in that the
 * manifest names and forwards the game's calls to these methods. The hooks a plug-in calls
 * through super do nothing here, except getSDkInfo, which answers its callback.
 */
package com.torritor.fx.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torritor.fx.sdk.core.entity.FxFeedBackBean;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.PlatformPayParams;
import com.torritor.fx.sdk.core.entity.Report;
import com.torritor.fx.sdk.core.entity.RoleMessage;
import com.torritor.fx.sdk.core.listener.CallbackStatusListener;
import com.torritor.fx.sdk.core.listener.FxSplashListener;
import com.torritor.fx.sdk.core.listener.InitCallback;
import com.torritor.fx.sdk.core.listener.LoginCallback;
import com.torritor.fx.sdk.core.listener.LogoutCallback;
import com.torritor.fx.sdk.core.listener.PayResultListener;
import com.torritor.fx.sdk.core.listener.RegisterCallback;
import com.torritor.fx.sdk.core.listener.SdkInfoCallback;
import com.torritor.fx.sdk.core.listener.SwitchAccountListener;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPlatformInterface {

    public abstract void initApplication(Application application);

    public abstract void showSplashView(Activity activity, FxSplashListener fxSplashListener);

    public abstract void init(Activity activity, FxInitConfig config, InitCallback initCallback);

    public abstract void setLoginCallback(LoginCallback loginCallback);

    public abstract void login(Activity activity);

    public abstract void initUserInfo(Activity activity, String uid, String token, String switchSign);

    public abstract void pay(Activity activity, PlatformPayParams realPayInfo, PayResultListener wxPayCallback);

    public abstract void reportedData(Report report, RoleMessage data);

    public abstract void exitApp(Activity activity);

    public void setLogoutCallback(LogoutCallback logoutCallback) {
    }

    public abstract void logout(boolean b);

    public void setSwitchingAccountListener(SwitchAccountListener switchAccountListener) {
    }

    public void switchingAccount(Activity activity) {
    }

    public abstract void onCreate(Activity activity, Bundle bundle);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public abstract void onDestroy(Activity activity);

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public void onBackPressed(Activity activity) {
    }

    public void getSDkInfo(SdkInfoCallback sdkInfoCallback) {
        sdkInfoCallback.onSdkInfo();
    }

    public abstract void reportGameBehaviorEvent(Map<String, Object> map);

    public abstract void setGameMenuShowCallback(String s, CallbackStatusListener<HashMap<String, Object>> callbackStatusListener);

    public abstract void submitFeedback(FxFeedBackBean fxFeedBackBean, CallbackStatusListener<String> callbackStatusListener);

    public abstract void setRegisterCallback(RegisterCallback registerCallback);
}
