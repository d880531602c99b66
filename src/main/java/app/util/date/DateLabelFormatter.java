/*
 * Turns timestamps into short display labels for dates and times.
 */
package app.util.date;

import android.content.Context;

import es.mellania.widget.R;

import app.nav.ViewExtensions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateLabelFormatter {

    public static final DateLabelFormatter INSTANCE = new DateLabelFormatter();

    /**
     * Checks run in order: null gives an empty string, then today and then yesterday give
     * localized strings. Any other date becomes dd/MM/yyyy, or, with applyToLowercase, a dd MMM
     * yyyy form whose dots are removed before ViewExtensions.formatAddress processes it.
     */
    public final String formatDateLabel(Long date, Context context, boolean applyToLowercase) {
        Intrinsics.checkNotNullParameter(context, "context");
        return date == null ? "" :
                DateUtils.isSameDayOffset(date, 0) ?
                        context.getString(R.string.today) :
                DateUtils.isSameDayOffset(date, -1) ?
                        context.getString(R.string.yesterday) : applyToLowercase ?
                        ViewExtensions.formatAddress(DateUtils.formatDate(date, "dd MMM yyyy").replace(".", "")) : DateUtils.formatDate(date, "dd/MM/yyyy");
    }

    public final String formatTime(long date) {
        // Uses HH.mm in the default locale plus a trailing h, so 14:05 local time becomes 14.05h.
        SimpleDateFormat formatter = new SimpleDateFormat("HH.mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        calendar.setTimeInMillis(date);
        return formatter.format(calendar.getTime()) + "h";
    }
}
