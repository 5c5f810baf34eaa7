/*
 * Robolectric tests that call HmlMainActivity's static SDK entry points the way the game would.
 * They check the outcomes in captured logs: Unity messages, QuickSDK calls, WXinSDK events and the
 * plug-in's hook lines under PLUGIN. Login runs through a QuickSDK dialog holding an EditText: a
 * name plus the positive button signs in and sends OnLogin with auth JSON. Dialog clicks idle the
 * main looper so posted callbacks land before the asserts. The activity controller is kept so
 * lifecycle steps can be driven one by one.
 */
package com.sdk;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanneza.third.fx.shiyi.ShiYiPlugins;
import com.wx.fx.core.interfaces.CallBackListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** The game's SDK calls through WXinSDK, ShiYiPlugins and QuickSDK. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
    /**
     * The plug-in's log tag, which has to match exactly for logs() to find its lines.
     */
    private static final String PLUGIN = "fx-third-十一";
    /**
     * Kept so lifecycleReachesThePluginAndQuickSdk can drive the callbacks in order.
     */
    private ActivityController<HmlMainActivity> controller;
    private HmlMainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HmlMainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        // Collects one tag's messages in the order they were logged.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static long count(String tag, String prefix) {
        // Matches by prefix, so count("Unity", "SDKGameObject.OnLog") covers OnLogin,
        // OnLoginFailure and OnLogout alike.
        return logs(tag).stream().filter(m -> m.startsWith(prefix)).count();
    }

    private static String lastUnity() {
        List<String> messages = logs("Unity");
        // Throws when nothing has been sent to Unity yet, so call it only after a send.
        return messages.get(messages.size() - 1);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the click posts, e.g. the login result reaching Unity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the open QuickSDK login dialog with an account name. */
    private static void answerLogin(String name, int button) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        // The dialog's view is the EditText itself, and its text is set before the click because
        // the button reads the field when pressed.
        click(button);
    }

    private static void login(String name) {
        // Opens the QuickSDK login dialog.
        HmlMainActivity.login();
        answerLogin(name, BUTTON_POSITIVE);
    }

    @Test
    public void loginSendsAuthJsonAndLoginWhileSignedInSwitches() throws Exception {
        login("alice");
        String message = lastUnity();
        assertTrue(message.startsWith("SDKGameObject.OnLogin({"));
        // Cuts the JSON from the first { to just before the closing parenthesis of OnLogin(...).
        JSONObject auth = new JSONObject(message.substring(message.indexOf('{'), message.length() - 1));
        String uid = auth.getString("uid");
        assertFalse(uid.isEmpty());
        // The token is some leading text, then __sy__, the uid, and __sy__2002.
        assertTrue(auth.getString("token").matches(".+__sy__" + uid + "__sy__2002"));
        assertEquals("alice", auth.getString("userName"));
        assertEquals("yw_appkey", auth.getString("appKey"));
        assertEquals("3003", auth.getString("gameId"));
        assertEquals("4004", auth.getString("channel"));
        assertEquals("game_secret", auth.getString("gameSecret"));
        // Login also asks for real-name verification, which fails here and is only logged.
        assertTrue(logs("HmlMainActivity").contains("onFailure: no real-name verification available"));

        login("bob");
        // A second login while signed in goes through switchAccountYes once and still sends a
        // fresh OnLogin.
        assertEquals(1, count("WXinSDK", "switchAccountYes"));
        assertTrue(lastUnity().startsWith("SDKGameObject.OnLogin({"));
        assertTrue(lastUnity().contains("\"userName\":\"bob\""));
    }

    @Test
    public void cancelReopensLoginAndEmptyNameFails() {
        HmlMainActivity.login();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        answerLogin("alice", BUTTON_NEGATIVE);
        AlertDialog reopened = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel opens a new dialog instead of keeping the first one, and sends no Unity message.
        assertTrue(reopened != first && reopened.isShowing());
        assertEquals(0, count("Unity", "SDKGameObject.OnLog"));

        answerLogin("", BUTTON_POSITIVE);
        // An empty name fails with code 102 instead of reopening the dialog.
        assertEquals("SDKGameObject.OnLoginFailure(102)", lastUnity());
    }

    @Test
    public void loginWithoutSuccessfulInitDoesNothing() {
        // Removing Product_Key from the manifest meta-data makes init fail for the activity built
        // next.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("Product_Key");
        Robolectric.buildActivity(HmlMainActivity.class).setup();
        // Only one OnInitSdk message appears across both activities.
        assertEquals(1, count("Unity", "SDKGameObject.OnInitSdk"));

        HmlMainActivity.login();
        // After that failed init, login neither shows a dialog nor calls QuickSDK.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, count("QuickSDK", "User.login"));
    }

    @Test
    public void switchAccountLogsOutThroughTheChannel() {
        login("alice");
        HmlMainActivity.switchAccount();
        // switchAccount logs out through QuickSDK and reports OnLogout(true).
        assertEquals(1, count("QuickSDK", "User.logout"));
        assertEquals("SDKGameObject.OnLogout(true)", lastUnity());

        login("bob");
        // The account is now signed out, so the next login is a plain one with no
        // switchAccountYes.
        assertEquals(0, count("WXinSDK", "switchAccountYes"));
        assertTrue(lastUnity().startsWith("SDKGameObject.OnLogin({"));
    }

    @Test
    public void roleReportsReachQuickSdkForCreateEnterAndLevelUp() {
        // Types 1, 2 and 3 reach QuickSDK, while 9 is rejected and logged by WXinSDK.
        for (int type : new int[] {1, 2, 3, 9}) {
            HmlMainActivity.updateRoleInfo(type, "r1", "Hero", "10", "", "s1", "Server 1",
                    "1700000000", 1700000000L, "2", 1700000100L, 5f);
        }
        List<String> roles = new ArrayList<>();
        for (String message : logs("QuickSDK")) {
            if (message.startsWith("User.setGameRoleInfo")) {
                roles.add(message);
            }
        }
        assertEquals(3, roles.size());
        // Checks the field order and wording of the QuickSDK log line; only the first report has
        // isCreate=true.
        assertTrue(roles.get(0).startsWith("User.setGameRoleInfo: isCreate=true serverID=s1, "
                + "serverName=Server 1, gameRoleID=r1, gameRoleName=Hero, gameUserLevel=10, vipLevel=2"));
        assertTrue(roles.get(1).contains("isCreate=false"));
        assertTrue(roles.get(2).contains("isCreate=false"));
        assertEquals(1, count("WXinSDK", "submitRoleInfo: unknown report type 9"));
    }

    @Test
    public void payConvertsFenToYuanAndTheUnpaidOutcomeReachesTheSdk() {
        // 648 is in fen, and the QuickSDK order shows it as 6.48 yuan for both price and amount.
        HmlMainActivity.pay("order1", "s1", "Server 1", "r1", "tok", "10", "2", "Hero", 648, 10,
                "60 gems", "p1", "Gems", "1", "https://cp.example/notify");
        String order = logs("QuickSDK").stream().filter(m -> m.startsWith("Payment.pay")).findFirst().get();
        assertTrue(order.contains("cpOrderID=order1, goodsID=p1, goodsName=Gems"));
        assertTrue(order.contains("price=6.48, amount=6.48"));
        // No payment completes here, so the SDK hears FAILURE.
        assertEquals(1, count("WXinSDK", "pay result: FAILURE"));
    }

    @Test
    public void exitCancelKeepsGameAndBackKeyReportsThenConfirmEndsProcess() {
        // A fixed pid lets wasKilled tell whether exit killed this process.
        ShadowProcess.setPid(4321);
        HmlMainActivity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        // Cancel only dismisses the dialog: the process lives on and the activity is not
        // finishing.
        click(BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(4321));
        assertFalse(activity.isFinishing());

        // The back key is consumed. It reports EXIT_GAME to the plug-in, sends no QuickSDK role
        // update, and opens the exit dialog again.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, count(PLUGIN, "reportedData: EXIT_GAME"));
        assertEquals(0, count("QuickSDK", "User.setGameRoleInfo"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(BUTTON_POSITIVE);
        // Confirming kills the process by its pid.
        assertTrue(ShadowProcess.wasKilled(4321));
    }

    @Test
    public void lifecycleReachesThePluginAndQuickSdk() {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        // One chain walks each lifecycle step, plus a new intent, a state save, a change to
        // portrait and a loss of window focus.
        controller.pause().stop().restart().start().resume().newIntent(new Intent())
                .saveInstanceState(new Bundle()).configurationChange(config).windowFocusChanged(false);
        activity.onBackPressed();
        HmlMainActivity.OpenTakePhotosGallery();
        // The cancelled gallery result reaches QuickSDK as onActivityResult: 1 0, that is request
        // code 1 and RESULT_CANCELED.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        controller.pause().stop().destroy();
        List<String> plugin = logs(PLUGIN);
        for (String hook : new String[] {"onCreate", "onStart", "onResume", "onPause", "onRestart",
                "onNewIntent", "onSaveInstanceState", "onConfigurationChanged", "onWindowFocusChanged",
                "onBackPressed", "onDestroy"}) {
            // The plug-in logs each hook as its name followed by ": ", and contains needs that
            // exact line.
            assertTrue(hook, plugin.contains(hook + ": "));
        }
        List<String> quick = logs("QuickSDK");
        for (String hook : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onActivityResult: 1 0", "onDestroy"}) {
            // QuickSDK lines carry an Sdk. prefix, and onStop is checked here but not for the
            // plug-in.
            assertTrue(hook, quick.contains("Sdk." + hook));
        }
    }

    @Test
    public void permissionResultsReachTheSdkAndUnity() {
        // 10086 is the plug-in's own permission request: its result runs the init again.
        activity.onRequestPermissionsResult(10086,
                new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE}, new int[] {0, -1});
        // Names are joined with commas, and so are results, with the three parts split by |.
        assertEquals("SDKGameObject.onRequestPermissionsResult(10086|android.permission.CAMERA,"
                + "android.permission.READ_PHONE_STATE|0,-1)", lastUnity());
        // One OnInitSdk(true) comes from setUp and one from the init rerun after 10086.
        assertEquals(2, count("Unity", "SDKGameObject.OnInitSdk(true)"));

        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        // Empty arrays leave both list parts blank.
        assertEquals("SDKGameObject.onRequestPermissionsResult(2||)", lastUnity());
    }

    @Test
    public void otherSdkCallsDoTheirVisibleThing() {
        HmlMainActivity.switchRole();
        HmlMainActivity.initUserInfo("acc", "tok", "id");
        HmlMainActivity.onBackGameEntranceBefore();
        assertEquals(1, count("WXinSDK", "switchRoles"));
        assertEquals(1, count("WXinSDK", "onBackGameEntranceBefore"));
        assertEquals(1, count(PLUGIN, "initUserInfo: acc"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        HmlMainActivity.showFloatView();
        // showFloatView adds exactly one child to the content view, and dismissFloatView removes
        // it again.
        assertEquals(views + 1, content.getChildCount());
        HmlMainActivity.dismissFloatView();
        assertEquals(views, content.getChildCount());

        HmlMainActivity.showVipWindow();
        assertEquals("VIP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // isVip answers false for gold here.
        assertFalse(activity.isVip("gold"));

        Object[] answer = new Object[1];
        HmlMainActivity.showTrigAntiIndulgence(1, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The callback waits for the dialog, and clicking positive delivers 1.
        assertNull(answer[0]);
        click(BUTTON_POSITIVE);
        assertEquals(1, answer[0]);
    }

    @Test
    public void getAppNameReturnsTheLabel() {
        // getAppName returns the application's label, which is Hml Game here.
        assertEquals("Hml Game", ShiYiPlugins.getAppName(activity));
    }
}
