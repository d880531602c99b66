/*
 * Turns numbers and comma-separated price strings into display text with two decimal places,
 * falling back to "0" or the input text instead of throwing.
 */
package app.appointment.date;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import arrow.core.Try;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PriceFormatter {
    public static final PriceFormatter INSTANCE = new PriceFormatter();

    public final String formatAmount(Double d) {
        // RoundingMode.DOWN truncates toward zero, so 1.239 becomes "1.23" and -1.239 becomes
        // "-1.23"; the decimal separator comes from the default locale. A null d makes format
        // throw IllegalArgumentException, which is caught and returned as "0".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        Try result;
        try {
            String formatted = decimalFormat.format(d);
            result = new Try.Success<>(formatted);
        } catch (Throwable th) {
            result = new Try.Failure(th);
        }
        if (result instanceof Try.Failure) {
            return "0";
        }
        if (result instanceof Try.Success) {
            Intrinsics.checkNotNullExpressionValue((String) ((Try.Success) result).getValue(), "it");
            return (String) ((Try.Success) result).getValue();
        }
        // Reached only if result is neither a Success nor a Failure, which the try/catch above
        // never produces.
        throw new NoWhenBranchMatchedException();
    }

    // Pads the decimal part after the comma to two digits; a zero amount becomes "0".
    public final String formatPrice(String str) {
        if (str == null || !(str.length() > 0)) {
            return "";
        }
        List parts;
        try {
            parts = CollectionsKt.toMutableList(StringsKt.split(str, new String[]{","}, false, 0));
        } catch (Throwable th) {
            return str;
        }
        ArrayList arrayList = (ArrayList) parts;
        Throwable error = null;
        // For "12,5" the padding gives "12,50"; "12,345" keeps two digits as "12,34"; "1,2,3"
        // drops the third part and gives "1,20". Text without a comma has one part, so get(1)
        // throws and str is returned unchanged.
        try {
            if (((String) arrayList.get(1)).length() == 1) {
                arrayList.set(1, ((String) arrayList.get(1)) + '0');
            }
            StringBuilder sb = new StringBuilder();
            sb.append((String) arrayList.get(0));
            sb.append(',');
            sb.append(StringsKt.take((String) arrayList.get(1), 2));
            String formatted = sb.toString();
            return (Intrinsics.areEqual(formatted, "0,00") || Intrinsics.areEqual(formatted, "0,0")) ? "0" : formatted;
        } catch (Throwable th) {
            error = th;
        }
        return str;
    }
}
