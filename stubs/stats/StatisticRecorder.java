package stats;

import android.util.Log;

import biz.BizContext;

/** Stand-in for the Alipay SDK's StatisticRecorder (not served): writes the event to the log. */
public final class StatisticRecorder {
    private StatisticRecorder() {
    }

    public static void addEvent(BizContext bizContext, String category, String name, String event) {
        Log.w("mspl", category + " " + name + " " + event + " " + bizContext);
    }
}
