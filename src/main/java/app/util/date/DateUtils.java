/*
 * Formats timestamps and compares calendar days in the default time zone.
 */
package app.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateUtils {

    public static final String formatDate(long timestamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        String formattedDate = formatter.format(calendar.getTime());
        return formattedDate;
    }

    // True if the timestamp falls on today's date shifted by the given number of days.
    public static final boolean isSameDayOffset(long timestamp, int offset) {
        Calendar calendar = Calendar.getInstance();
        // Field 5 is DAY_OF_MONTH, and add rolls over month and year, so -1 on the first of a
        // month lands on the last day of the previous month.
        calendar.add(5, offset);
        Calendar entryCalendar = Calendar.getInstance();
        entryCalendar.setTimeInMillis(timestamp);
        // Fields 1, 2 and 5 are year, month and day, so the time of day is ignored.
        return calendar.get(1) == entryCalendar.get(1) && calendar.get(2) == entryCalendar.get(2) && calendar.get(5) == entryCalendar.get(5);
    }
}
