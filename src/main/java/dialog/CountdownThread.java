/*
 * A daemon thread works out the time left in the current 24-hour window from start and posts it to
 * the UI thread every 10 ms. It stops when the activity is finishing or destroyed, or when the
 * thread is interrupted. show splits the millisecond count into zero-padded fields and writes them
 * to the views that kind selects, casting the activity to the page type that kind names.
 */
package dialog;

import android.app.Activity;
import android.widget.TextView;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;

import java.util.Locale;

/**
 * The offer countdown of the VIP pages: a 24-hour window that restarts from the stored start time,
 * shown every 10 ms until the page finishes. Kinds 1/2 (launch pages) write hh:mm:ss into the pay
 * bar's tip; kinds 3/4 (VIP pages) write hours, minutes, seconds and hundredths into their own views.
 */
public final class CountdownThread extends Thread {
    private static final long WINDOW = 24L * 60 * 60 * 1000;

    public final Activity activity;
    public final long start;
    public final int kind;

    public CountdownThread(Activity activity, long start, int kind) {
        this.activity = activity;
        this.start = start;
        this.kind = kind;
        // Daemon, so the thread never keeps the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!activity.isFinishing() && !activity.isDestroyed()) {
            // The modulo restarts the countdown every day: with start 25 hours ago, elapsed %
            // WINDOW is 1 hour, so left is 23 hours; left always lies in 1..WINDOW ms.
            long left = WINDOW - (System.currentTimeMillis() - start) % WINDOW;
            // left is fixed for each loop pass, so every posted runnable shows the value from its
            // own pass.
            activity.runOnUiThread(() -> show(left));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(long left) {
        // For left = 3,723,450 ms this gives hours 01, minutes 02, seconds 03 and hundredths 45.
        String hours = two(left / 3600000);
        String minutes = two(left / 60000 % 60);
        String seconds = two(left / 1000 % 60);
        String hundredths = two(left / 10 % 100);
        switch (kind) {
            case 1:
                ((LanchVipActivity) activity).binding.payLayout.time.setText(hours + ":" + minutes + ":" + seconds);
                break;
            case 2:
                ((TextView) ((LanchVipBvActivity) activity).binding.payLayout.time).setText(hours + ":" + minutes + ":" + seconds);
                break;
            case 3: {
                // VipActivityBinding's price/oldPrice/badge/tag are tv_hour/tv_hsec/tv_min/tv_sec.
                VipActivity page = (VipActivity) activity;
                page.binding.price.setText(hours);
                page.binding.badge.setText(minutes);
                page.binding.tag.setText(seconds);
                page.binding.oldPrice.setText(hundredths);
                break;
            }
            // Any kind other than 1, 2 or 3 takes this branch and needs a VipBvActivity.
            default: {
                VipBvActivity page = (VipBvActivity) activity;
                page.binding.price.setText(hours);
                page.binding.badge.setText(minutes);
                page.binding.tag.setText(seconds);
                page.binding.oldPrice.setText(hundredths);
                break;
            }
        }
    }

    private static String two(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
