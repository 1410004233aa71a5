package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.data.prefs.AppPreferences;

/**
 * Date helpers for the report filters. Period types: 1 today, 2 yesterday, 3 this week, 4 last week,
 * 5 this month, 6 last month, 7 this year, 8 last year (9, a custom range, is read from the preferences
 * by the callers). Weeks start on Monday.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Built from the language setting alone, so only its language affects parsing and formatting.
     */
    private static Locale locale() {
        return new Locale(AppPreferences.INSTANCE.getLanguage());
    }

    /** Calendar at the start of the day, shifted to the start of the period [type]. */
    private static Calendar periodStart(int type) {
        Calendar c = Calendar.getInstance();
        // With Monday as the first day, setting the day of week to Monday stays in the current
        // week; a Sunday gives the Monday six days before.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Type 1, 9 and any unknown type keep today.
        switch (type) {
            case 2:
                c.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 3:
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case 4:
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // The Monday is found first, then one week is taken off.
                c.add(Calendar.WEEK_OF_YEAR, -1);
                break;
            case 5:
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 6:
                c.set(Calendar.DAY_OF_MONTH, 1);
                // The day is set to 1 before stepping back, so the result is always the first day
                // of the previous month (31 March gives 1 February).
                c.add(Calendar.MONTH, -1);
                break;
            case 7:
                c.set(Calendar.DAY_OF_YEAR, 1);
                break;
            case 8:
                c.set(Calendar.DAY_OF_YEAR, 1);
                c.add(Calendar.YEAR, -1);
                break;
            default:
                break;
        }
        return c;
    }

    public static Date startOfPeriod(int type) {
        return periodStart(type).getTime();
    }

    public static Date endOfPeriod(int type) {
        Calendar c = periodStart(type);
        switch (type) {
            case 3:
            case 4:
                c.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case 5:
            case 6:
                c.add(Calendar.MONTH, 1);
                break;
            case 7:
            case 8:
                c.add(Calendar.YEAR, 1);
                break;
            default:
                // Types 1, 2 and any unknown type span one day.
                c.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }
        // The end is one millisecond before the next period starts, so it is inclusive. For
        // example, this month in a 30-day month ends on day 30 at 23:59:59.999.
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }

    /**
     * Same as startOfPeriod.
     */
    public static Date getStartDate(int type) {
        return startOfPeriod(type);
    }

    /**
     * Same as endOfPeriod.
     */
    public static Date getEndDate(int type) {
        return endOfPeriod(type);
    }

    public static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Matches the last millisecond that endOfPeriod gives.
     */
    public static Date endOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /** Parses [text] with [pattern]; an unreadable text gives the current date. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, locale()).parse(text);
        } catch (Exception e) {
            // Any failure, null text included, gives the current time, so callers cannot tell a
            // bad text from now.
            return new Date();
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, locale()).format(date);
    }

    /** Re-formats a stored "yyyy-MM-dd HH:mm:ss" date string with [pattern]. */
    public static String formatDateString(String text, String pattern) {
        // Null or empty text gives an empty string rather than today's date.
        if (text == null || text.length() == 0) {
            return "";
        }
        return formatDate(parseDate(text, "yyyy-MM-dd HH:mm:ss"), pattern);
    }

    /** The date as shown in the filters, "dd/MM/yyyy". */
    public static String toDisplayString(Date date) {
        return formatDate(date, "dd/MM/yyyy");
    }
}
