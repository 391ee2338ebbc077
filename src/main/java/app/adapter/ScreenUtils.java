package app.adapter;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Rounded to the nearest pixel, as CustomTabLayout does. */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
