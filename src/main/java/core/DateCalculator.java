package core;

import java.util.Calendar;
import java.util.Date;

/**
 * Expiry of a VIP plan: the start date moved forward by whole years and months.
 */
public final class DateCalculator {
    public static String plusPeriod(Date start, int years, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Years are added before months, and Calendar clamps the day. For example, Jan 31 plus one
        // month gives the last day of February.
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        return DateUtil.format(calendar.getTime());
    }

    public static String getExpiryDate(Date start, int years, int months) {
        return plusPeriod(start, years, months);
    }

    public static String addToDate(Date start, int years, int months) {
        return plusPeriod(start, years, months);
    }
}
