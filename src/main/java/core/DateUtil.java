package core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * VIP expiry dates are kept as text in this one format (prefs and the user record's "time").
 */
public final class DateUtil {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date) {
        // A new formatter is made each call because SimpleDateFormat is not thread-safe. The
        // output is always 19 characters, zero-padded, on a 24-hour clock.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    public static String currentDate() {
        return format(new Date());
    }

    public static String getDefaultDate() {
        return currentDate();
    }

    public static String formatNow() {
        return currentDate();
    }
}
