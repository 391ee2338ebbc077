package login;

import com.fd.voice.MyApplication;

/**
 * Process-wide state: the application, and the signed-in user's VIP expiry and level (0 = none).
 */
public final class AppState {
    public static MyApplication app;
    /**
     * Starts empty rather than null.
     */
    public static String expiryDate = "";
    public static int vipLevel;
}
