package app.core.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

@SuppressWarnings("WeakerAccess")
public class Logger {
    private static boolean releaseEnabled = false;

    private static boolean debugEnabled = false;

    private static String prefix = "";

    /**
     * Logs the exception's stack trace under the tag.
     */
    public static void logException(String tag, Exception ex) {
        if (!debugEnabled && !releaseEnabled) {
            return;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Log.d(tag, sw.toString());
    }

    /**
     * Logs an error under the tag.
     */
    public static void logError(String tag, String msg) {
        if (!debugEnabled && !releaseEnabled) {
            return;
        }
        Log.e(tag, prefix + msg);
    }

    /**
     * Logs a verbose message under the tag.
     */
    public static void logVerbose(String tag, String msg) {
        if (!debugEnabled && !releaseEnabled) {
            return;
        }
        Log.v(tag, prefix + msg);
    }

    /**
     * Logs a debug message under the tag, split into chunks of 4000 characters.
     */
    public static void logDebug(String tag, String msg) {
        if (!debugEnabled && !releaseEnabled) {
            return;
        }
        if (msg.length() > 4000) {
            Log.d(tag, prefix + msg.substring(0, 4000));
            logDebug(tag, msg.substring(4000));
        } else {
            Log.d(tag, prefix + msg);
        }
    }
}
