/*
 * Drives the app's launch under Robolectric, from the manifest's launch intent through the splash
 * to the game activity. It checks the splash's white content view and that nothing starts until
 * the main looper is advanced. Once the splash hands off, it checks what the game activity set and
 * what it logged on the "Boostrap" and "Unity" tags. A second test points the MAIN_ACT meta-data
 * at a class that does not exist and expects the hand-off to throw. ShadowLog.stream is static and
 * shared: the launch test turns it on and quiet() turns it off after each test.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanneza.third.fx.shiyi.ShiYiSplashAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.stream.Collectors;

/** Launch and SDK start; the launch test is also the README's start command, so it prints the app's log. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Turns an intent's explicit component into the activity class to build. The intent must name
     * a component, or getComponent() gives null, and Class.forName throws ClassNotFoundException
     * when that class is not on the test classpath.
     */
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @After
    public void quiet() {
        // Without this reset, later tests in the same run would keep echoing every log line to
        // stdout.
        ShadowLog.stream = null;
    }

    @Test
    public void launchShowsTheSplashThenStartsTheSdk() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry, so the test follows whatever activity the
        // manifest declares rather than a class named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        assertEquals("com.lanneza.third.fx.shiyi.ShiYiSplashAct", splash.getClass().getName());
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getBackground()).getColor());
        // The splash's stop is posted on a delay, so before the looper is advanced no next
        // activity may have been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the paused main looper by 3 seconds runs every task posted for up to that
        // time, including the splash's 1000 ms stop. That stop must start the game activity and
        // finish the splash.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // The cast also checks that the started intent names HmlMainActivity.
        HmlMainActivity game = (HmlMainActivity) Robolectric.buildActivity(activityOf(main), main).setup().get();

        assertEquals("1001", HmlMainActivity.getGameChannelId());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // The first entry on this tag must end with the app's files directory path.
        assertTrue(ShadowLog.getLogsForTag("Boostrap").get(0).msg.endsWith(app.getFilesDir().getPath()));
        // Log messages are kept in order, so index 0 must be the init callback and index 1 the SDK
        // info message.
        List<String> sent = ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals("SDKGameObject.OnInitSdk(true)", sent.get(0));
        String info = sent.get(1);
        assertTrue(info, info.startsWith("SDKGameObject.OnSDKInfoMessage("));
        // For "SDKGameObject.OnSDKInfoMessage({...})", the text from just after the first '(' up
        // to the last character, which is dropped as the closing ')', is the JSON object "{...}".
        JSONObject json = new JSONObject(info.substring(info.indexOf('(') + 1, info.length() - 1));
        assertEquals("1.0", json.getString("gameversion"));
        assertEquals("3003", json.getString("appid"));
        // The SDK version only has to be non-empty; its value is not pinned.
        assertTrue(json.getString("sdkversion").length() > 0);
    }

    @Test
    public void splashNamingNoClassFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Editing Robolectric's mutable PackageInfo changes what the package manager reports for
        // this test only. The manifest must already give the application meta-data, or metaData is
        // null here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("MAIN_ACT", "com.sdk.NoSuchActivity");
        // setup() succeeds because the class is only looked up when the delayed stop runs.
        Robolectric.buildActivity(ShiYiSplashAct.class).setup();
        // The ClassNotFoundException comes out of the posted task wrapped in a RuntimeException,
        // whose cause is checked next.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof ClassNotFoundException);
    }
}
