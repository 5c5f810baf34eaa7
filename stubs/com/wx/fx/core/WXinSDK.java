/*
 * Stand-in for the publisher SDK's entry point, the program that loads the channel plug-in: it
 * creates the plug-in that the manifest's WX_FX_PLUGIN meta-data names and forwards the game's
 * calls to it. Calls with no plug-in counterpart do a plain visible thing here and log.
 */
package com.wx.fx.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.FxPayResult;
import com.torritor.fx.sdk.core.entity.FxResult;
import com.torritor.fx.sdk.core.entity.PlatformPayParams;
import com.torritor.fx.sdk.core.entity.Report;
import com.torritor.fx.sdk.core.entity.RoleMessage;
import com.torritor.fx.sdk.core.listener.LoginCallback;
import com.torritor.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.torritor.fx.sdk.core.utils.AppUtil;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WXinSDK {

    private static final String SDK_VERSION = "1.0.0";
    /** Failure codes given to the game's listeners. */
    private static final int CODE_FAILURE = 102;
    private static final int CODE_CANCEL = 103;

    private static final String TAG = "WXinSDK";
    private static final WXinSDK instance = new WXinSDK();

    private AbstractPlatformInterface plugin;
    private CallBackListener<String> accountListener;
    private LogoutCallback logoutCallback;
    private CallBackListener<Object> realNameListener;
    private TextView floatView;

    /** Turns the plug-in's login outcome into the game's account listener call. */
    private final LoginCallback loginCallback = (result, authInfo, msg, isSwitch) -> {
        Log.i(TAG, "loginResult: " + result + " " + msg);
        if (result == FxResult.SUCCESS) {
            accountListener.onSuccess(AppUtil.toJson(authInfo));
            // No real-name service here: the listener learns that after each login.
            realNameListener.onFailure(CODE_FAILURE, "no real-name verification available");
        } else if (result == FxResult.CANCEL) {
            accountListener.onFailure(CODE_CANCEL, msg);
        } else {
            accountListener.onFailure(CODE_FAILURE, msg);
        }
    };
    private final com.torritor.fx.sdk.core.listener.LogoutCallback pluginLogout = () -> logoutCallback.logout();

    public static WXinSDK getInstance() {
        return instance;
    }

    /**
     * The channel plug-in, created on first use from the WX_FX_PLUGIN meta-data. A name that
     * names no class ends in a RuntimeException.
     */
    private AbstractPlatformInterface plugin(Context context) {
        if (plugin == null) {
            String name = AppUtil.getMetaData(context, "WX_FX_PLUGIN", null);
            Log.i(TAG, "plugin: " + name);
            try {
                plugin = (AbstractPlatformInterface) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            plugin.initApplication((Application) context.getApplicationContext());
            plugin.setSwitchingAccountListener(() -> Log.i(TAG, "switchAccountYes"));
            if (accountListener != null) {
                plugin.setLoginCallback(loginCallback);
            }
            if (logoutCallback != null) {
                plugin.setLogoutCallback(pluginLogout);
            }
        }
        return plugin;
    }

    public void setRealNameCallbackListener(Activity activity, CallBackListener<Object> listener) {
        Log.i(TAG, "setRealNameCallbackListener: " + listener);
        plugin(activity);
        realNameListener = listener;
    }

    public void setAccountCallBackLister(Activity activity, CallBackListener<String> listener) {
        accountListener = listener;
        plugin(activity).setLoginCallback(loginCallback);
    }

    public void setLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
        if (plugin != null) {
            plugin.setLogoutCallback(pluginLogout);
        }
    }

    public void init(Activity activity, Orientation orientation, CallBackListener<String> listener) {
        Log.i(TAG, "init: " + orientation);
        plugin(activity).init(activity, new FxInitConfig(), () -> listener.onSuccess("init success"));
    }

    /** Answers JSON with the stand-in's version, the app's versionName and the WX_FX_GAME_ID. */
    public void getSDKInfo(Activity activity, LWCallBackListener listener) {
        plugin(activity).getSDkInfo(() -> {
            try {
                JSONObject json = new JSONObject();
                json.put("sdkversion", SDK_VERSION);
                json.put("gameversion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                json.put("appid", AppUtil.getMetaData(activity, "WX_FX_GAME_ID", ""));
                listener.onSuccess(json.toString());
            } catch (PackageManager.NameNotFoundException | JSONException e) {
                listener.onFailure(CODE_FAILURE, e.toString());
            }
        });
    }

    public void login(Activity activity, String extra) {
        plugin(activity).login(activity);
    }

    public void switchAccount(Activity activity) {
        plugin(activity).switchingAccount(activity);
    }

    public void switchRoles(Activity activity) {
        Log.i(TAG, "switchRoles: " + activity);
    }

    public void exit(Activity activity) {
        plugin(activity).exitApp(activity);
    }

    public void initUserInfo(Activity activity, String account, String token, String accountId) {
        plugin(activity).initUserInfo(activity, account, token, accountId);
    }

    /** Reports the role with the Report of its type; an unknown type is only logged. */
    public void submitRoleInfo(Activity activity, GameRoleParams params) {
        Report report = Report.of(params.getReportType());
        if (report == null) {
            Log.w(TAG, "submitRoleInfo: unknown report type " + params.getReportType());
            return;
        }
        RoleMessage role = new RoleMessage();
        role.setServerId(params.getServerId());
        role.setServerName(params.getServerName());
        role.setRoleId(params.getRoleId());
        role.setRoleName(params.getRoleName());
        role.setLevel(params.getRoleLevel());
        role.setVipLevel(params.getRoleVipLevel());
        role.setGuild(params.getRoleUnionName());
        plugin(activity).reportedData(report, role);
    }

    public void pay(Activity activity, PayParams params, CallBackListener<String> listener) {
        PlatformPayParams payParams = new PlatformPayParams();
        payParams.setTotalFee(params.getMoney());
        payParams.setCpTradeNo(params.getGorder());
        payParams.setServerId(params.getServerID());
        payParams.setServerName(params.getServerName());
        payParams.setAppRoleId(params.getRoleID());
        payParams.setAppRoleName(params.getRoleName());
        payParams.setAppRoleLevel(params.getRoleLevel());
        payParams.setAppRoleVipLevel(params.getRoleVipLevel());
        payParams.setProductId(params.getProductId());
        payParams.setProduct(params.getProductName());
        payParams.setBody(params.getProductDesc());
        payParams.setTp(params.getGorder());
        plugin(activity).pay(activity, payParams, (result, msg) -> {
            Log.i(TAG, "pay result: " + result + " " + msg);
            if (result == FxPayResult.SUCCESS) {
                listener.onSuccess(msg);
            } else {
                listener.onFailure(result == FxPayResult.CANCEL ? CODE_CANCEL : CODE_FAILURE, msg);
            }
        });
    }

    /** A small floating view added to the activity's content. */
    public void showFloatView(Activity activity) {
        Log.i(TAG, "showFloatView");
        floatView = new TextView(activity);
        floatView.setText("SDK");
        activity.addContentView(floatView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void dismissFloatView(Activity activity) {
        Log.i(TAG, "dismissFloatView");
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
    }

    public void showVipWindow(Activity activity) {
        Log.i(TAG, "showVipWindow");
        new AlertDialog.Builder(activity)
                .setTitle("VIP")
                .setMessage("VIP service")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** No VIP without the publisher's server. */
    public void isVip(String type, CallBackListener<Boolean> listener) {
        Log.i(TAG, "isVip: " + type);
        listener.onSuccess(false);
    }

    /** An anti-indulgence notice; the listener gets the mode when the dialog closes. */
    public void showTrigAntiIndulgence(Activity activity, int mode, CallBackListener<Integer> listener) {
        Log.i(TAG, "showTrigAntiIndulgence: " + mode);
        new AlertDialog.Builder(activity)
                .setTitle("Anti-indulgence")
                .setMessage("Anti-indulgence mode " + mode)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.onSuccess(mode))
                .show();
    }

    public void onBackGameEntranceBefore() {
        Log.i(TAG, "onBackGameEntranceBefore");
    }

    public void onBackPressed(Activity activity) {
        plugin(activity).onBackPressed(activity);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        plugin(activity).onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        plugin(activity).onStart(activity);
    }

    public void onResume(Activity activity) {
        plugin(activity).onResume(activity);
    }

    public void onPause(Activity activity) {
        plugin(activity).onPause(activity);
    }

    public void onStop(Activity activity) {
        plugin(activity).onStop(activity);
    }

    public void onRestart(Activity activity) {
        plugin(activity).onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        plugin(activity).onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        plugin(activity).onNewIntent(activity, intent);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        plugin(activity).onWindowFocusChanged(activity, hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        plugin(activity).onSaveInstanceState(activity, outState);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        plugin(activity).onConfigurationChanged(activity, newConfig);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        plugin(activity).onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        plugin(activity).onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
