/*
 * Stand-in for the native bootstrap that prepares the game's native libraries before Unity starts;
 * there are no native libraries here, so it only logs the directory it was given.
 */
package io.github.noodle1983;

import android.util.Log;

public class Boostrap {

    public static void InitNativeLibBeforeUnityPlay(String filesDir) {
        Log.i("Boostrap", "InitNativeLibBeforeUnityPlay: " + filesDir);
    }
}
