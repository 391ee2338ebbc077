package login;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen of this app by class name (package name + class suffix).
 */
public final class ActivityLauncher {
    public static void launchActivity(Context context, String packageName, String suffix) {
        Intent intent = new Intent();
        // The class is resolved by name at run time. An unknown name fails with
        // ActivityNotFoundException.
        intent.setClassName(context, packageName + suffix);
        context.startActivity(intent);
    }

    public static void launch(Context context, String packageName, String suffix) {
        launchActivity(context, packageName, suffix);
    }
}
