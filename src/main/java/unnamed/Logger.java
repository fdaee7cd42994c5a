/*
 * Sends messages to Logcat at debug level and throwables at warning or error level. The throwable
 * forms use the throwable's toString as the message and attach its stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the app's log lines under one tag.
 */
public class Logger {

    public static final String TAG = "series";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
