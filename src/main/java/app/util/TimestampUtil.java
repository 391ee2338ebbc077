/*
 * Formats the current time, in the default locale and zone, as
 * year-month-day_hours:minutes:seconds on a 24-hour clock.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtil {
    public static String currentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("yyyy-MM-dd_HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }
}
