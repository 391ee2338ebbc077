package logging;

import android.util.Log;

/** Stand-in for the Alipay SDK's log helper (not served): android.util.Log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void printException(Throwable throwable) {
        Log.w("mspl", throwable);
    }
}
