package org.fmod;

import android.content.Context;

/**
 * Stand-in for FMOD's Java entry (the native sound engine is not served): keeps whether the
 * engine was set up for this process; AiSound renders effects only after that.
 */
public class FMOD {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean checkInit() {
        return appContext != null;
    }
}
