/*
 * Writes info, error and debug lines to logcat under one fixed tag.
 */
package xh.jh.base.utils;

import android.util.Log;

/** Logs under one tag. */
public class XHDebugUtils {

    /**
     * The tests look up log lines by this tag, so renaming it breaks them.
     */
    private static final String TAG = "XHAD";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
