package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the pay and account messages.
 */
public final class MessageUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }
}
