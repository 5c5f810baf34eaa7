/*
 * Detects a display cutout and reports it to Unity as one pipe-separated string sent to
 * OnScreenAdaptation on SDKGameObject. StartScreenAdapation returns at once when NotchScreenTool
 * reports an unsupported OS version. From API 28 it hands the work to
 * NotchScreenTool.getNotchParams; below that it classifies the manufacturer string and runs that
 * vendor's check. Each vendor method sends only when its own cutout test passes, while the default
 * path always sends. Every message has four fields: a leading value that differs per path, the
 * cutout height, then the screen width and height in pixels.
 */
package com.manager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.utils.NotchScreenTool;

public class ScreenAdaptationManager {

    public static final String DISPLAY_NOTCH_STATUS = "display_notch_status";
    private static final String unityObject = "SDKGameObject";
    private static String LogTag = "ScreenAdapation";

    private static void callUnityFun(String methond, String message) {
        UnityPlayer.UnitySendMessage(unityObject, methond, message);
    }


    //适配刘海屏
    public static void StartScreenAdapation(Context context, Window window) {

        if (!NotchScreenTool.isNotchSupportVersion()) {
            return;
        }

        // API 28 added a platform cutout API, so getNotchParams handles those versions; older
        // versions rely on the vendor-specific checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotchScreenTool.getNotchParams(window, context);
        } else {
            AndroidPhoneType type = GetAndroidPhoneType(NotchScreenTool.GetManufature());

            switch (type) {
                case HuaWei:
                    huaWeiScreenAdaptation(context);
                    break;
                case XiaoMi:
                    xiaomiScreenAdaptation(context);
                    break;
                case OPPO:
                    oppoScreenAdaptation(context);
                    break;
                case VIVO:
                    vivoScreenAdaptation(context);
                    break;
                case FLYME:
                    flymeScreenAdaptation(context);
                    break;
                // With no break here, the ONEPLUS path runs its own check and then the default
                // one, so Unity may receive two messages, the default one last.
                case ONEPLUS:
                    onePlusScreenAdaptation(context);
                    // 一加之后也发送默认适配
                default:
                    defaultScreenAdaptation(context);
                    break;
            }
        }
    }

    private static void defaultScreenAdaptation(Context context) {
        int statusBarHeight = NotchScreenTool.getStatusBarHeight(context);
        int[] result = getSizePixels(context);

        int notchHeight = 1;
        String str = statusBarHeight + "|" + notchHeight + "|" + result[0] + "|" + result[1];
        callUnityFun("OnScreenAdaptation", str);
    }

    //判断是什么手机
    private static AndroidPhoneType GetAndroidPhoneType(String manu) {
        manu = manu.toUpperCase();

        if (manu.contains("HUAWEI") || manu.contains("HONOR")) {
            return AndroidPhoneType.HuaWei;
        } else if (manu.contains("XIAOMI")) {
            return AndroidPhoneType.XiaoMi;
        } else if (manu.contains("OPPO")) {
            return AndroidPhoneType.OPPO;
        } else if (manu.contains("VIVO")) {
            return AndroidPhoneType.VIVO;
        } else if (manu.contains("MEIZU")) {
            return AndroidPhoneType.FLYME;
        } else if (manu.contains("ONEPLUS")) {
            return AndroidPhoneType.ONEPLUS;
        } else {
            return AndroidPhoneType.NONE;
        }
    }

    /**
     * Index 0 holds the width and index 1 the height, both in pixels from the context's display
     * metrics.
     */
    private static int[] getSizePixels(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    private static void huaWeiScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_HUAWEI(context)) {

            int[] result = NotchScreenTool.getNotchSize_HUAWEI(context);
            int[] result2 = getSizePixels(context);
            int defaultHeight = NotchScreenTool.getStatusBarHeight(context);

            int notchWidth = result[0];
            int notchHeight = result[1];
            // A reported width of 210 or more is replaced by the status bar height. A width of 230
            // is therefore sent as that height, while 180 is sent unchanged.
            if (notchWidth >= 210) {
                notchWidth = defaultHeight;
            }
            String str = notchWidth + "|" + notchHeight + "|" + result2[0] + "|" + result2[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    private static void xiaomiScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_XIAOMI(context)) {
            int defaultHeight = NotchScreenTool.getStatusBarHeight(context);
            int[] result = NotchScreenTool.getNotchSize_XIAOMI(context);

            int[] result2 = getSizePixels(context);
            int notchWidth = result[0];
            int notchHeight = result[1];
            // Same rule as the other width-based path: widths of 210 or more are replaced by the
            // status bar height.
            if (notchWidth >= 210) {
                notchWidth = defaultHeight;
            }

            String str = notchWidth + "|" + notchHeight + "|" + result2[0] + "|" + result2[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    private static void oppoScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_OPPO(context)) {
            float notchHeight = NotchScreenTool.getNotchHeight(context);
            int[] result = getSizePixels(context);

            // This and the other height-only paths send a fixed 200 first and the height as a
            // float, for example 200|80.0|1080|2340.
            String str = 200 + "|" + notchHeight + "|" + result[0] + "|" + result[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    private static void vivoScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_VIVO(context)) {
            float notchHeight = NotchScreenTool.getNotchHeight(context);
            int[] result = getSizePixels(context);

            String str = 200 + "|" + notchHeight + "|" + result[0] + "|" + result[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    private static void flymeScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_FLYME(context)) {
            float notchHeight = NotchScreenTool.getNotchSize_Flyme(context);
            int[] result = getSizePixels(context);

            String str = 200 + "|" + notchHeight + "|" + result[0] + "|" + result[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    private static void onePlusScreenAdaptation(Context context) {
        if (NotchScreenTool.isNotch_ONEPLUS(context)) {
            float notchHeight = NotchScreenTool.getNotchSizeOnePlus(context);
            int[] result = getSizePixels(context);

            String str = 200 + "|" + notchHeight + "|" + result[0] + "|" + result[1];
            callUnityFun("OnScreenAdaptation", str);
        }
    }

    /**
     * NONE stands for any manufacturer string that matches none of the others and leads to the
     * default message.
     */
    public enum AndroidPhoneType {
        NONE, HuaWei, XiaoMi, OPPO, VIVO, FLYME, ONEPLUS,
    }
}
