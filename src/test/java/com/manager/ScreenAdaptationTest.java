/*
 * Robolectric tests for HmlMainActivity.ScreenAdaptation and AndroidIsScreenAdapt under four
 * setups: a cutout pushed into the window's insets, no cutout, a listed OPPO fold model, and
 * Android 8.1 with and without the OPPO feature. Messages reach the Unity log tag only after the
 * main looper runs the posted work, so unity() idles first.
 */
package com.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;

import com.sdk.HmlMainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdaptationTest {

    private HmlMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HmlMainActivity.class).setup().get();
        ShadowLog.clear();
    }

    // The window manager's way: a top cutout, 280x80, in the window's insets state.
    private void giveCutout() {
        InsetsController controller = activity.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        // Starts from a copy of the live state, so only the cutout changes.
        InsetsState state = new InsetsState(controller.getState(), true);
        // A safe inset of 80 at the top and a bounding rect 280 wide and 80 tall, which the
        // message reports as 280|80.
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null));
        controller.onStateChanged(state);
        // Runs the posted inset dispatch so the decor view sees the cutout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> unity() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void cutoutIsSentAndCounts() {
        giveCutout();
        HmlMainActivity.ScreenAdaptation();
        // 320|470 is the display size the context reports here.
        assertEquals(List.of("SDKGameObject.OnScreenAdaptation(280|80|320|470)"), unity());
        assertTrue(HmlMainActivity.AndroidIsScreenAdapt());
    }

    @Test
    public void noCutoutSendsNothing() {
        HmlMainActivity.ScreenAdaptation();
        assertEquals(List.of(), unity());
        assertFalse(HmlMainActivity.AndroidIsScreenAdapt());
    }

    @Test
    public void oppoFoldIsNoNotch() {
        ShadowBuild.setManufacturer("OPPO");
        ShadowBuild.setModel("PEUM00");
        giveCutout();
        // A cutout is present, yet the listed fold model makes the answer false.
        assertFalse(HmlMainActivity.AndroidIsScreenAdapt());
    }

    @Test
    public void belowPDefaultThenVendor() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces Android 8.1, below the DisplayCutout API, so the calls take the pre-P path. It is
        // restored in finally because the field is static and shared with later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            HmlMainActivity.ScreenAdaptation();
            assertFalse(HmlMainActivity.AndroidIsScreenAdapt());

            ShadowBuild.setManufacturer("OPPO");
            shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
            // Once the OPPO feature is set, the vendor check answers true.
            HmlMainActivity.ScreenAdaptation();
            assertTrue(HmlMainActivity.AndroidIsScreenAdapt());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Checked after the finally block, where idling runs both posted sends in call order; the
        // OPPO message carries its height as 24.0.
        assertEquals(List.of("SDKGameObject.OnScreenAdaptation(24|1|320|470)",
                "SDKGameObject.OnScreenAdaptation(200|24.0|320|470)"), unity());
    }
}
