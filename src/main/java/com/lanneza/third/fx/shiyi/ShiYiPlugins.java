/*
 * Adapts the host SDK's AbstractPlatformInterface onto QuickSDK, so host calls and QuickSDK
 * results meet in one object. init registers the QuickSDK init, pay and exit notifiers through
 * WXGameAppUtils.runInUiThread and then starts Sdk with Product_Code and Product_Key from the
 * manifest meta-data. setLoginCallback, setLogoutCallback and setSwitchingAccountListener register
 * the matching notifiers, so they must run before the QuickSDK events they are meant to catch. A
 * login or account-switch success becomes an FxAuthInfo whose token joins the QuickSDK token, UID
 * and channel value with linkChar. pay turns the fee from fen into yuan and hands an OrderInfo and
 * a GameRoleInfo to Payment, while reportedData and the Activity lifecycle methods pass role data
 * and events through to QuickSDK.
 */
package com.lanneza.third.fx.shiyi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.torritor.fx.sdk.core.entity.FxAuthInfo;
import com.torritor.fx.sdk.core.entity.FxFeedBackBean;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.FxPayResult;
import com.torritor.fx.sdk.core.entity.FxResult;
import com.torritor.fx.sdk.core.entity.FxSdkInfo;
import com.torritor.fx.sdk.core.entity.FxUserBean;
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
import com.torritor.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.torritor.fx.sdk.core.utils.AppUtil;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class ShiYiPlugins extends AbstractPlatformInterface {
    /**
     * Last Activity passed to init, login, initUserInfo, pay or onActivityResult; loginSucc,
     * reportedData, logout, switchingAccount and getSDkInfo use it because they get no Activity of
     * their own.
     */
    private Activity mActivity;
    /**
     * Host login callback set by setLoginCallback; loginSucc reports through it for both plain
     * logins and account switches.
     */
    private LoginCallback accountCallBackLister;
    /**
     * Separator that loginSucc places between the token, the UID and the channel value in the
     * combined token.
     */
    private String linkChar = "__sy__";
    /**
     * Set true only by the init notifier's onSuccess and cleared by its onFailed; login does
     * nothing while it is false.
     */
    private boolean isInit = false;
    private boolean isLogin = false;
    private LogoutCallback logoutCallback;

    private static final String TAG = "fx-third-十一";
    /**
     * 权限请求code
     */
    private int REQUESTCODE = 10086;
    /**
     * Kept so that onRequestPermissionsResult can run the same initialization again with this
     * callback.
     */
    private InitCallback initCallback;
    /**
     * Created by getSDkInfo and reused afterwards; loginSucc copies its IMEI and OAID into the
     * auth info when it exists.
     */
    private FxSdkInfo fxSdkInfo;
    /**
     * Listener from the latest pay call. The pay notifier reports every outcome to it, so a newer
     * pay call replaces the listener of an earlier pending one.
     */
    private PayResultListener wxPayCallback;
    private SwitchAccountListener switchAccountListener;

    @Override
    public void initApplication(Application application) {
        Log.w(TAG, "initApplication: ");
    }

    @Override
    public void showSplashView(Activity activity, FxSplashListener fxSplashListener) {
        Log.w(TAG, "showSplashView: ");
    }

    @Override
    public void init(Activity activity, FxInitConfig config, InitCallback initCallback) {
        Log.w(TAG, "init: ");
        // Stored before the SDK is started so a later permission result can repeat the
        // initialization with the same callback.
        this.initCallback = initCallback;
        this.mActivity = activity;
        setAiQuNotifierAndInit(activity, initCallback);
    }

    /**
     * 设置相关通知
     */
    private void setAiQuNotifierAndInit(Activity activity, InitCallback initCallback) {
        // Every notifier is registered before Sdk.init at the end of this runnable, so the init
        // result and any later pay or exit event find a listener in place.
        WXGameAppUtils.runInUiThread(new Runnable() {
            public void run() {
                Sdk.getInstance().onCreate(activity);
                QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "init Succ");
                        // The local flag and the shared FxUserBean are both marked before
                        // initFinish, so a host that calls login from inside that callback passes
                        // the isInit check.
                        isInit = true;
                        FxUserBean.getInstance().setIsInit(true);
                        initCallback.initFinish();
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        // Failure only clears the flag and logs; initCallback is not called on
                        // this path, and login stays blocked.
                        isInit = false;
                        Log.e(TAG, "init Failed");
                    }
                });
                QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        // Each outcome is forwarded only if a pay call has set wxPayCallback; the
                        // cancel message appends the CP order id and the failure message appends
                        // the SDK message.
                        if (wxPayCallback != null) {
                            wxPayCallback.finish(FxPayResult.SUCCESS, "支付成功");
                        }
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        if (wxPayCallback != null) {
                            wxPayCallback.finish(FxPayResult.CANCEL, "支付取消" + cpOrderID);
                        }
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {
                        if (wxPayCallback != null) {
                            wxPayCallback.finish(FxPayResult.FAILURE, "支付失败" + message);
                        }
                    }
                });
                QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // On a confirmed exit the current process is killed; the pid check skips
                        // the kill when the pid is zero.
                        int pid = android.os.Process.myPid();
                        if (pid != 0) {
                            android.os.Process.killProcess(pid);
                        }
                    }

                    @Override
                    public void onFailed(String message, String trace) {

                    }
                });
                // Product_Code and Product_Key are read from the manifest meta-data, with empty
                // strings given as the default argument.
                Sdk.getInstance().init(activity, AppUtil.getMetaData(activity, "Product_Code", ""), AppUtil.getMetaData(activity, "Product_Key", ""));
            }
        });
    }

    @Override
    public void setLoginCallback(LoginCallback loginCallback) {
        Log.w(TAG, "setLoginCallback: ");
        // Each call replaces the notifier. A success goes through loginSucc and
        // accountCallBackLister, while cancel and failure report through the loginCallback
        // captured here with null auth info.
        accountCallBackLister = loginCallback;
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loginSucc(userInfo);
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.loginResult(FxResult.CANCEL, null, "登录取消", false);
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "login onFailed: " + message + trace);
                if (loginCallback != null) {
                    loginCallback.loginResult(FxResult.FAILURE, null, "登录失败", false);
                }
            }
        });
    }

    @Override
    public void login(Activity activity) {
        Log.w(TAG, "login ");
        this.mActivity = activity;
        // A call made before the init notifier succeeds is dropped with only a log line and is not
        // queued for later.
        if (!isInit) {
            Log.e(TAG, "login: 请先初始化");
            return;
        }
        WXGameAppUtils.runInUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(activity);
            }
        });
    }

    private void loginSucc(UserInfo userInfo) {
        Log.w(TAG, "loginSucc: ");
        String UID = userInfo.getUID();
        String token = userInfo.getToken();
        // This meta-data value names the Extend extras-config entry that holds the channel;
        // "channel" is used when the meta-data is absent.
        String quick_channelId_name = AppUtil.getMetaData(mActivity, "quick_channelId_name", "channel");
        if (quick_channelId_name == null) {
            quick_channelId_name = "channel";
        }
        String extrasConfig = Extend.getInstance().getExtrasConfig(quick_channelId_name);
        // When Extend has no value for that entry, the quick_channelId meta-data is used as the
        // channel instead.
        if (TextUtils.isEmpty(extrasConfig)) {
            extrasConfig = AppUtil.getMetaData(mActivity, "quick_channelId", "");
        }
        // For token abc, UID 42 and channel 7 this gives abc__sy__42__sy__7, so the three parts
        // can be split apart on linkChar as long as none of them contains it.
        String syToken = token + linkChar + UID + linkChar + extrasConfig;
        FxAuthInfo authInfo = new FxAuthInfo(syToken, UID, userInfo.getUserName());
        authInfo.setAppKey(AppUtil.getMetaData(mActivity, "YW_APPKEY", ""));
        // extInfo and gameId both receive the WX_FX_GAME_ID meta-data value.
        authInfo.setExtInfo(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
        authInfo.setChannel(AppUtil.getMetaData(mActivity, "WX_FX_CHANNEL_ID", ""));
        authInfo.setGameId(AppUtil.getMetaData(mActivity, "WX_FX_GAME_ID", ""));
        authInfo.setGameSecret(AppUtil.getMetaData(mActivity, "WX_FX_GAME_SECRET", ""));
        // If getSDkInfo has not run yet, fxSdkInfo is null and IMEI and OAID are left unset on
        // authInfo.
        if (fxSdkInfo != null) { // imei 和 oaid 需要传，没有的话传空串
            if (TextUtils.isEmpty(fxSdkInfo.getImei())) {
                authInfo.setImei("");
            } else {
                authInfo.setImei(fxSdkInfo.getImei());
            }
            if (TextUtils.isEmpty(fxSdkInfo.getOaid())) {
                authInfo.setOaid("");
            } else {
                authInfo.setOaid(fxSdkInfo.getOaid());
            }
        }
        // The flag is set before the host callback runs, so it already reads true inside that
        // callback.
        isLogin = true;
        if (accountCallBackLister != null) {
            accountCallBackLister.loginResult(FxResult.SUCCESS, authInfo, "登录成功", false);
        }
    }

    /**
     * Only records the Activity; uid, token and switchSign are not used.
     */
    @Override
    public void initUserInfo(Activity mActivity, String uid, String token, String switchSign) {
        Log.w(TAG, "initUserInfo: " + uid);
        this.mActivity = mActivity;
    }

    @Override
    public void pay(Activity activity, PlatformPayParams realPayInfo, PayResultListener wxPayCallback) {
        Log.w(TAG, "pay: " + AppUtil.toJson(realPayInfo));
        // A null activity or null params ends the call before wxPayCallback is stored, so no
        // listener hears about it.
        if (activity == null || realPayInfo == null) {
            Log.d(TAG, "pay>>>>activity or payMap is null");
            return;
        }
        this.mActivity = activity;
        this.wxPayCallback = wxPayCallback;
        WXGameAppUtils.runInUiThread(() -> {

            // getTotalFee is taken as fen: 1999 becomes 19.99 through fenToYuan, and a value that
            // does not parse becomes 0.
            double price = fenToYuan(String.valueOf(realPayInfo.getTotalFee()));
            GameRoleInfo info = new GameRoleInfo();
            info.setServerID(realPayInfo.getServerId());
            info.setServerName(realPayInfo.getServerName());
            info.setGameRoleName(realPayInfo.getAppRoleName());
            info.setGameRoleID(realPayInfo.getAppRoleId());
            info.setGameUserLevel(realPayInfo.getAppRoleLevel());
            info.setVipLevel(realPayInfo.getAppRoleVipLevel());
            // Role creation time is the moment of this call in Unix seconds, and the balance and
            // party name are fixed values.
            info.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
            info.setGameBalance("0");
            info.setPartyName("无");

            OrderInfo order = new OrderInfo();
            order.setCpOrderID(realPayInfo.getCpTradeNo());
            order.setGoodsName(realPayInfo.getProduct());
            // Count is always one, so amount and price both carry the same converted total.
            order.setCount(1);
            order.setAmount(price);
            order.setGoodsID(realPayInfo.getProductId());
            order.setGoodsDesc(realPayInfo.getBody());
            order.setPrice(price);
            order.setExtrasParams(realPayInfo.getTp());

            Payment.getInstance().pay(activity, order, info);

        });

    }

    @Override
    public void reportedData(Report report, RoleMessage data) {
        Log.v(TAG, "reportedData: " + report + ": " + AppUtil.toJson(data));
        // Nothing is reported until some call has set mActivity, and nothing is reported for null
        // role data.
        if (mActivity == null || data == null) {
            return;
        }
        GameRoleInfo info = new GameRoleInfo();
        info.setServerID(data.getServerId());
        info.setServerName(data.getServerName());
        info.setGameRoleName(data.getRoleName());
        info.setGameRoleID(data.getRoleId());
        info.setGameBalance("0");
        info.setVipLevel(String.valueOf(data.getVipLevel()));
        info.setGameUserLevel(String.valueOf(data.getLevel()));
        info.setPartyName(TextUtils.isEmpty(data.getGuild()) ? "无" : data.getGuild());
        // The creation time sent is the time of this call in seconds, for every report type.
        long createTime = System.currentTimeMillis() / 1000;
        Log.d(TAG, "创角时间: " + createTime);
        info.setRoleCreateTime(String.valueOf(createTime));
        // Fields that RoleMessage does not carry are filled with "0" or "无".
        info.setPartyId("0");
        info.setGameRoleGender("无");
        info.setGameRolePower(TextUtils.isEmpty(String.valueOf(data.getBattlePower())) ? "0" : String.valueOf(data.getBattlePower()));
        info.setPartyRoleId("0");
        info.setPartyRoleName("无");
        info.setProfessionId("0");
        info.setProfession("无");
        info.setFriendlist("无");

        // Only CREATE_ROLE passes true as the third argument; ENTER_GAME and UPGRADE_LEVEL pass
        // false, and any other Report value sends nothing.
        switch (report) {
            case CREATE_ROLE:
                Log.w(TAG, "reportedData: CreateRole-->" + AppUtil.toJson(info));
                User.getInstance().setGameRoleInfo(mActivity, info, true);
                break;
            case ENTER_GAME:
                //上报角色信息登录游戏
                Log.w(TAG, "reportedData: ENTER_GAME-->" + AppUtil.toJson(info));
                User.getInstance().setGameRoleInfo(mActivity, info, false);
                break;
            case UPGRADE_LEVEL:
                //上报角色信息升级
                Log.w(TAG, "reportedData: UPGRADE_LEVEL-->" + AppUtil.toJson(info));
                User.getInstance().setGameRoleInfo(mActivity, info, false);
                break;
        }
    }

    @Override
    public void exitApp(Activity activity) {
        Log.w(TAG, "exitApp: ");
        WXGameAppUtils.runInUiThread(() -> {
            // When QuickSDK shows its own exit dialog, Sdk.exit runs and the exit notifier kills
            // the process on success; otherwise a local dialog asks, and its confirm button kills
            // the process directly.
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Log.i(TAG, "exitApp: 1");
                Sdk.getInstance().exit(activity);
            } else {
                Log.i(TAG, "exitApp: 2");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("退出");
                builder.setMessage("是否退出游戏?");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    int pid = android.os.Process.myPid();
                    if (pid != 0) {
                        android.os.Process.killProcess(pid);
                    }
                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();

            }
        });
    }

    @Override
    public void setLogoutCallback(LogoutCallback logoutCallback) {
        // The base class also receives the callback. The notifier forwards only successful
        // logouts, and failures are just logged.
        super.setLogoutCallback(logoutCallback);
        Log.w(TAG, "setLogoutCallback: ");
        this.logoutCallback = logoutCallback;
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                if (logoutCallback != null) {
                    logoutCallback.logout();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "setLogoutCallback onFailed: " + message + trace);
            }
        });
    }

    @Override
    public void logout(boolean b) {
        Log.w(TAG, "logout: ");
        // Logs out on the stored mActivity; the boolean argument is not used.
        WXGameAppUtils.runInUiThread(() -> User.getInstance().logout(mActivity));
    }

    @Override
    public void setSwitchingAccountListener(SwitchAccountListener switchAccountListener) {
        super.setSwitchingAccountListener(switchAccountListener);
        this.switchAccountListener = switchAccountListener;
        Log.w(TAG, "setSwitchingAccountListener: ");
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // switchAccountYes is signalled before loginSucc delivers the new account through
                // the login callback, so the host learns of the switch first; cancel and failure
                // are ignored.
                switchAccountListener.switchAccountYes();
                loginSucc(userInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
    }

    @Override
    public void switchingAccount(Activity activity) {
        super.switchingAccount(activity);
        Log.w(TAG, "switchingAccount: ");
        // Starts the switch with a logout on the stored mActivity, not on the activity argument.
        WXGameAppUtils.runInUiThread(() -> User.getInstance().logout(mActivity));
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        Log.w(TAG, "onCreate: ");
    }

    /**
     * Lifecycle events are forwarded to Sdk through the UI-thread runner; onCreate,
     * onConfigurationChanged and onSaveInstanceState only log.
     */
    @Override
    public void onStart(Activity activity) {
        Log.w(TAG, "onStart: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onStart(activity));
    }

    @Override
    public void onResume(Activity activity) {
        Log.w(TAG, "onResume: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onResume(activity));
    }

    @Override
    public void onPause(Activity activity) {
        Log.w(TAG, "onPause: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onPause(activity));
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onStop(activity));
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Log.w(TAG, "onRestart: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onRestart(activity));
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        Log.w(TAG, "onNewIntent: ");
        // Only the intent is forwarded, because Sdk.onNewIntent takes no Activity.
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onNewIntent(intent));
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.w(TAG, "onConfigurationChanged: ");
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        Log.w(TAG, "onWindowFocusChanged: ");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.w(TAG, "onDestroy: ");
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onDestroy(activity));
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        Log.w(TAG, "onRequestPermissionsResult: ");
        //权限请求回调
        WXGameAppUtils.runInUiThread(() -> {
            // A result for REQUESTCODE runs the whole notifier setup and Sdk init again with the
            // stored initCallback; other request codes are ignored here.
            if (requestCode == REQUESTCODE) {
                //执行权限操作完成 调用初始化
                Log.i(TAG, "onRequestPermissionsResult: 调用初始化");
                setAiQuNotifierAndInit(activity, initCallback);
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult: ");
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Refreshed here so that later calls without an Activity use this one.
        this.mActivity = activity;
        WXGameAppUtils.runInUiThread(() -> Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data));
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.w(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
        Log.w(TAG, "onBackPressed: ");
    }

    @Override
    public void getSDkInfo(SdkInfoCallback sdkInfoCallback) {
        super.getSDkInfo(sdkInfoCallback);
        Log.w(TAG, "getSDkInfo: ");
        // Created once and reused, so loginSucc sees whatever IMEI the latest call stored.
        if (fxSdkInfo == null) {
            fxSdkInfo = new FxSdkInfo();
        }
        // The device id is read only below Android 10 (Q) and only with READ_PHONE_STATE granted;
        // otherwise IMEI is set to an empty string, and this method does not set OAID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceNo = mTelephonyMgr.getDeviceId();
            Log.w(TAG, "getSDkInfo Imei: " + deviceNo);
            fxSdkInfo.setImei(deviceNo);
        } else {
            fxSdkInfo.setImei("");
        }
    }


    /**
     * This override and the three after it are no-ops in this adapter.
     */
    @Override
    public void reportGameBehaviorEvent(Map<String, Object> map) {

    }

    @Override
    public void setGameMenuShowCallback(String s, CallbackStatusListener<HashMap<String, Object>> callbackStatusListener) {

    }

    @Override
    public void submitFeedback(FxFeedBackBean fxFeedBackBean, CallbackStatusListener<String> callbackStatusListener) {

    }

    @Override
    public void setRegisterCallback(RegisterCallback registerCallback) {

    }

    //将分转成元
    private double fenToYuan(String money) {
        // Divides by 100 to two decimals with HALF_UP: "1999" gives 19.99 and "5" gives 0.05,
        // while a non-numeric string is logged and 0 is returned.
        double result = 0;
        try {
            BigDecimal big = new BigDecimal(money);
            BigDecimal big2 = new BigDecimal("100");
            result = big.divide(big2, 2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static String getAppName(Context context) {
        // Resolves the application label resource and returns null if the package lookup or
        // resource read throws.
        String applicationName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // When the label is a literal string rather than a resource, labelRes is 0, getString
            // throws, and the method returns null.
            int id = packageInfo.applicationInfo.labelRes;
            applicationName = context.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationName;
    }
}
