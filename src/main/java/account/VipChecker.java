package account;

import android.content.Context;
import android.content.SharedPreferences;

import util.UserPrefs;

/**
 * Which VIP page a user sees (A/B group) and whether the paid features ask for VIP.
 */
public final class VipChecker {

    /** The B group is drawn once from the stored percentage (none stored: group A) and then remembered. */
    public static boolean isBVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE);
        if (prefs.contains("is_b_version")) {
            return prefs.getBoolean("is_b_version", false);
        }
        // Math.random() is in [0, 1), so the product is in [0, 100). With 30 stored, about 30 of
        // 100 users get B. With 0 nobody does, and with 100 everyone does.
        boolean isB = Math.random() * 100 < prefs.getInt("is_b_percent", 0);
        prefs.edit().putBoolean("is_b_version", isB).apply();
        return isB;
    }

    /**
     * This and the next two aliases all return the same remembered A/B group.
     */
    public static boolean isBvVersion(Context context) {
        return isBVersion(context);
    }

    public static boolean isBvVip(Context context) {
        return isBVersion(context);
    }

    public static boolean isBvVipPlan(Context context) {
        return isBVersion(context);
    }

    /** The paid features always need VIP; there is no switch that turns that off. */
    public static boolean isVipEnabled(Context context) {
        return true;
    }

    public static boolean isVipRequired(Context context) {
        return isVipEnabled(context);
    }

    /** True when a signed-in user's VIP state is worth copying to the user record (UserPrefs.update). */
    public static boolean check(Context context) {
        // A stored VIP flag counts only while someone is signed in.
        return UserPrefs.isLoggedIn(context) && UserPrefs.isVip(context);
    }
}
