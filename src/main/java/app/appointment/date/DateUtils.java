/*
 * Converts epoch milliseconds to and from calendar parts, string resource ids for weekday and
 * month names, and formatted or parsed text. Every method builds a fresh Calendar in the device's
 * default time zone, so results follow that zone, and the shared INSTANCE keeps no state between
 * calls.
 */
package app.appointment.date;

import es.mellania.widget.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    /**
     * Returns a string resource id, not text. Calendar field 7 is DAY_OF_WEEK, numbered 1 for
     * Sunday to 7 for Saturday; 6 gives Friday and any other value reaches the Saturday branch.
     */
    public final int getWeekdayName(long millis) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        int dayOfWeek = instance.get(7);
        if (dayOfWeek == 1) {
            return R.string.sunday;
        }
        if (dayOfWeek == 2) {
            return R.string.monday;
        }
        if (dayOfWeek == 3) {
            return R.string.tuesday;
        }
        if (dayOfWeek == 4) {
            return R.string.wednesday;
        }
        if (dayOfWeek == 5) {
            return R.string.thursday;
        }
        if (dayOfWeek != 6) {
            return R.string.saturday;
        }
        return R.string.friday;
    }

    /**
     * Field 2 is MONTH, counted from 0, so the +1 gives 1 to 12; an input of 11 becomes 12 and
     * lands in the default December branch.
     */
    public final int getMonthName(long millis) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        switch (instance.get(2) + 1) {
            case 1:
                return R.string.january;
            case 2:
                return R.string.february;
            case 3:
                return R.string.march;
            case 4:
                return R.string.april;
            case 5:
                return R.string.may;
            case 6:
                return R.string.june;
            case 7:
                return R.string.july;
            case 8:
                return R.string.august;
            case 9:
                return R.string.september;
            case 10:
                return R.string.october;
            case 11:
                return R.string.november;
            default:
                return R.string.december;
        }
    }

    public final int getDayOfMonth(long millis) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        // Field 5 is DAY_OF_MONTH, from 1 to 31.
        return instance.get(5);
    }

    // True when the given time falls on the day that is the given number of days from today.
    public final boolean isSameDayAfter(long millis, int days) {
        Calendar instance = Calendar.getInstance();
        // add rolls the month and year over, so adding 1 on the last day of a year gives the first
        // day of the next, and a negative count looks back. Only year (1), month (2) and day (5)
        // are compared, so the time of day on either side never matters.
        instance.add(5, days);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        return instance.get(1) == target.get(1) && instance.get(2) == target.get(2) && instance.get(5) == target.get(5);
    }

    public final String formatTime(long millis) {
        return format(millis, "HH:mm");
    }

    public final String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public final String format(long millis, String pattern) {
        // A new formatter is built per call with the default locale and time zone; HH is the 0–23
        // hour, so formatTime gives 24-hour text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        instance.setTimeInMillis(millis);
        String format = simpleDateFormat.format(instance.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
        return format;
    }

    // Sets hour and minute from an "HH:mm" text; a six-character text drops its last character first.
    public final long applyTime(long millis, String time) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        // A null time leaves millis unchanged. For "09:30x" (six characters) the last character is
        // cut to give "09:30", which splits into 9 and 30; HOUR_OF_DAY (11) and MINUTE (12) are
        // set, while seconds and milliseconds stay as in the input. A part that is not a number
        // throws NumberFormatException, and text without a colon throws when the second part is
        // read.
        if (time != null) {
            List parts;
            if (time.length() == 6) {
                String substring = time.substring(0, time.length() - 1);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                parts = StringsKt.split(substring, new String[]{":"}, false, 0);
            } else {
                String substring = time.substring(0, time.length());
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                parts = StringsKt.split(substring, new String[]{":"}, false, 0);
            }
            instance.set(11, Integer.parseInt((String) parts.get(0)));
            instance.set(12, Integer.parseInt((String) parts.get(1)));
        }
        return instance.getTimeInMillis();
    }

    public final long toMillis(int day, int month, int year) {
        Calendar instance = Calendar.getInstance();
        // Month is Calendar's zero-based value, so 0 is January; hour, minute, second and
        // millisecond keep the current clock time because only year, month and day are set.
        instance.set(year, month, day);
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        return instance.getTimeInMillis();
    }

    public final Long parseDateTime(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date parsed;
        // The dash pattern is tried first and the day-first slash pattern only if that throws;
        // text matching neither gives null instead of an exception.
        try {
            parsed = simpleDateFormat.parse(date);
        } catch (Exception unused) {
            try {
                parsed = simpleDateFormat2.parse(date);
            } catch (Exception ignored) {
                parsed = null;
            }
        }
        return parsed != null ? Long.valueOf(parsed.getTime()) : null;
    }
}
