package app.adapter;

import android.app.ActivityManager;
import android.content.Context;

import com.fd.voice.service.FloatingService;

import java.util.List;

/**
 * Tells whether the floating-window service is alive, so the home switch does not start a second
 * overlay.
 */
public final class ServiceChecker {
    private ServiceChecker() {
    }

    public static boolean isFloatingServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // The app's own services are still listed on API 26+.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matched by class name, so a renamed or moved FloatingService still matches.
            if (FloatingService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
