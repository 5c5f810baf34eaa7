/*
 * Answers whether the phone has a notch and how large it is, and reports the cutout to Unity.
 * isNotch chooses one vendor check by matching the upper-cased manufacturer string. The reflective
 * checks turn any exception into false or a zero size. getNotchParams uses the standard
 * DisplayCutout after layout instead, and sends the notch and screen sizes to the Unity object
 * SDKGameObject. The size helpers read framework dimens, the status-bar height or a dp value.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Notch (cutout) checks and sizes. Vendor checks go through each vendor's own system API, feature
 * or property; on other phones they answer false or 0.
 */
public class NotchScreenTool {

    /**
     * Name of the Unity GameObject that receives OnScreenAdaptation.
     */
    private static final String unityObject = "SDKGameObject";
    // OPPO Find N, N2, N3
    private static final List<String> OPPO_FOLD_MODELS = Arrays.asList("PEUM00", "PGU110", "PHN110");

    //状态栏高度
    public static int getStatusBarHeight(Context context) {
        return getAndroidDimen(context, "status_bar_height");
    }

    public static boolean isOPPOFold() {
        // Both parts must hold: the manufacturer matches ignoring case, and the model matches
        // exactly as listed. E.g. OPPO with PGU110 is true, but OPPO with pgu110 is false.
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER) && OPPO_FOLD_MODELS.contains(Build.MODEL);
    }

    //刘海屏从 Android 8.0 起
    public static boolean isNotchSupportVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    //是否刘海屏（按厂商）
    public static boolean isNotch(Activity activity) {
        // Upper-casing makes the contains checks ignore case. The branches are tried in order, so
        // the first matching name wins. Any maker not listed gets false without looking at the
        // DisplayCutout.
        String manu = GetManufature().toUpperCase();
        if (manu.contains("HUAWEI") || manu.contains("HONOR")) {
            return isNotch_HUAWEI(activity);
        } else if (manu.contains("XIAOMI")) {
            return isNotch_XIAOMI(activity);
        } else if (manu.contains("OPPO")) {
            return isNotch_OPPO(activity);
        } else if (manu.contains("VIVO")) {
            return isNotch_VIVO(activity);
        } else if (manu.contains("MEIZU")) {
            return isNotch_FLYME(activity);
        } else if (manu.contains("ONEPLUS")) {
            return isNotch_ONEPLUS(activity);
        }
        return false;
    }

    /**
     * Android P and up: once the decor view is attached, sends the cutout as
     * "notchWidth|notchHeight|width|height" (notch sizes in portrait terms: along its edge, and
     * depth from it). Sends nothing without a cutout.
     */
    public static void getNotchParams(final Window window, final Context context) {
        final View decorView = window.getDecorView();
        // Posted so that it runs after the decor view is attached; before that,
        // getRootWindowInsets can return null.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = decorView.getRootWindowInsets();
                // Both null cases end the run quietly, so nothing at all is sent.
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout == null) {
                    return;
                }
                List<Rect> rects = cutout.getBoundingRects();
                // A cutout with no bounding rects still sends 0|0 as the notch size.
                Rect rect = rects.isEmpty() ? new Rect() : rects.get(0);
                // A left or right safe inset means the notch sits on a side edge, so width and
                // height are swapped to keep portrait terms. E.g. a top Rect(400, 0, 680, 80) has
                // no side inset and gives 280 and 80. The same notch on the left, Rect(0, 400, 80,
                // 680), measures 80 by 280 and is swapped back to 280 and 80.
                boolean side = cutout.getSafeInsetLeft() > 0 || cutout.getSafeInsetRight() > 0;
                int notchWidth = side ? rect.height() : rect.width();
                int notchHeight = side ? rect.width() : rect.height();

                // The screen size comes from the given context's display metrics, e.g.
                // 280|80|320|470 for that top notch on a 320 by 470 display.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                String str = notchWidth + "|" + notchHeight + "|" + metrics.widthPixels + "|" + metrics.heightPixels;
                UnityPlayer.UnitySendMessage(unityObject, "OnScreenAdaptation", str);
            }
        });
    }

    public static String GetManufature() {
        return Build.MANUFACTURER;
    }

    //华为: HwNotchSizeUtil.hasNotchInScreen
    public static boolean isNotch_HUAWEI(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // invoke ignores its receiver for a static method. A null or non-Boolean result fails
            // the cast or unboxing inside the try and also yields false.
            return (Boolean) c.getMethod("hasNotchInScreen").invoke(c);
        } catch (Exception e) {
            return false;
        }
    }

    //小米: ro.miui.notch == 1
    public static boolean isNotch_XIAOMI(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = c.getMethod("getInt", String.class, int.class);
            // The default is 0 when the property is unset, so only an explicit 1 counts.
            return (Integer) getInt.invoke(c, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    //OPPO: 系统特性
    public static boolean isNotch_OPPO(Context context) {
        // A plain package-manager feature lookup, with no reflection and no try block.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    //VIVO: FtFeature.isFeatureSupport(0x20)
    public static boolean isNotch_VIVO(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("android.util.FtFeature");
            // Uses the same static-invoke pattern as the Huawei check, and a missing class or
            // method yields false.
            return (Boolean) c.getMethod("isFeatureSupport", int.class).invoke(c, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }

    //魅族: FlymeFeature.IS_FRINGE_DEVICE
    public static boolean isNotch_FLYME(Context context) {
        try {
            Class<?> c = Class.forName("flyme.config.FlymeFeature");
            // get(null) reads a static field. A null value fails unboxing and is caught as false.
            return (Boolean) c.getDeclaredField("IS_FRINGE_DEVICE").get(null);
        } catch (Exception e) {
            return false;
        }
    }

    //一加: OnePlus 6 / 6T
    public static boolean isNotch_ONEPLUS(Context context) {
        // Checks the manufacturer again, so a direct call on another maker's phone returns false.
        // The model is matched by prefix after upper-casing.
        return GetManufature().toUpperCase().contains("ONEPLUS") && Build.MODEL.toUpperCase().startsWith("ONEPLUS A60");
    }

    //华为: HwNotchSizeUtil.getNotchSize -> {width, height}
    public static int[] getNotchSize_HUAWEI(Context context) {
        try {
            Class<?> c = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (int[]) c.getMethod("getNotchSize").invoke(c);
        } catch (Exception e) {
            // Any failure gives a two-element zero array, so callers can index [0] and [1] without
            // a check.
            return new int[]{0, 0};
        }
    }

    //小米: notch_width / notch_height
    public static int[] getNotchSize_XIAOMI(Context context) {
        // Each element falls to 0 on its own when that dimen name is absent.
        return new int[]{getAndroidDimen(context, "notch_width"), getAndroidDimen(context, "notch_height")};
    }

    /**
     * OPPO and VIVO: OPPO's notch is as high as the status bar; VIVO documents 27dp.
     */
    public static int getNotchHeight(Context context) {
        if (GetManufature().toUpperCase().contains("VIVO")) {
            // Converts 27dp to pixels, rounded by adding 0.5 before truncating: density 1.5 gives
            // 40.5 + 0.5 = 41.
            return (int) (27 * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        // Every maker other than VIVO gets the status-bar height here, not only OPPO.
        return getStatusBarHeight(context);
    }

    //魅族: fringe_height
    public static int getNotchSize_Flyme(Context context) {
        return getAndroidDimen(context, "fringe_height");
    }

    //一加: 刘海在状态栏内
    public static int getNotchSizeOnePlus(Context context) {
        return getStatusBarHeight(context);
    }

    private static int getAndroidDimen(Context context, String name) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(name, "dimen", "android");
        // getIdentifier answers 0 for an unknown name, so an unknown dimen gives 0 instead of a
        // failed lookup.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}
