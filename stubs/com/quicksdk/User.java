/*
 * Stand-in for QuickSDK's User (the channel SDK can't be had here): login asks the account name
 * in a dialog; there is no account server, the uid comes from the name and the token is fresh.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final String TAG = "QuickSDK";
    private static final User instance = new User();

    /** The signed-in account, null when signed out. */
    UserInfo signedIn;
    private GameRoleInfo role;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Log.i(TAG, "User.login");
        EditText nameInput = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("QuickSDK")
                .setMessage("请输入账号")
                .setView(nameInput)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> signIn(nameInput.getText().toString()))
                .setNegativeButton("取消", (dialog, which) -> {
                    Log.i(TAG, "User.login: cancel");
                    if (QuickSDK.getInstance().loginNotifier != null) {
                        QuickSDK.getInstance().loginNotifier.onCancel();
                    }
                })
                .show();
    }

    private void signIn(String name) {
        QuickSDK sdk = QuickSDK.getInstance();
        if (TextUtils.isEmpty(name)) {
            Log.i(TAG, "User.login: failed, account name is empty");
            if (sdk.loginNotifier != null) {
                sdk.loginNotifier.onFailed("account name is empty", "");
            }
            return;
        }
        UserInfo userInfo = new UserInfo();
        // The uid is the name's hash with the sign bit cleared, so the same name always maps to
        // the same non-negative uid (name "a" hashes to 97, giving uid "97"); in QuickSDK the uid
        // comes from the channel's account.
        userInfo.setUID(String.valueOf(name.hashCode() & Integer.MAX_VALUE));
        userInfo.setToken(UUID.randomUUID().toString());
        userInfo.setUserName(name);
        boolean isSwitch = signedIn != null;
        signedIn = userInfo;
        if (isSwitch) {
            Log.i(TAG, "User.login: switch account uid=" + userInfo.getUID() + " name=" + name);
            if (sdk.switchAccountNotifier != null) {
                sdk.switchAccountNotifier.onSuccess(userInfo);
            }
        } else {
            Log.i(TAG, "User.login: success uid=" + userInfo.getUID() + " name=" + name);
            if (sdk.loginNotifier != null) {
                sdk.loginNotifier.onSuccess(userInfo);
            }
        }
    }

    public void logout(Activity activity) {
        Log.i(TAG, "User.logout");
        signedIn = null;
        if (QuickSDK.getInstance().logoutNotifier != null) {
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        role = roleInfo;
        Log.i(TAG, "User.setGameRoleInfo: isCreate=" + isCreate + " " + role);
    }
}
