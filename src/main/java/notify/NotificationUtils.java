package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel FloatingService posts its foreground notification on (API 26+).
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /**
     * NotificationChannel exists only from API 26, so callers must check the version before
     * calling this.
     */
    public static NotificationChannel createChannel() {
        // Low importance: the notification only says the overlay is running, without sound.
        return new NotificationChannel("floating_service", "悬浮窗服务", NotificationManager.IMPORTANCE_LOW);
    }
}
