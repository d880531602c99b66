package app.appointment.date;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt__IndentKt;

public final class PriceFormatter {
    public static final PriceFormatter INSTANCE = new PriceFormatter();

    /**
     * Rounds toward zero to two decimals, so 12.349 gives "12.34". The separator follows the
     * default locale. A null amount or any format failure returns "0".
     */
    public final String formatAmount(Double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        w.b.h result;
        try {
            String formatted = decimalFormat.format(d);
            result = new w.b.h.b<>(formatted);
        } catch (Throwable th) {
            result = new w.b.h.a_2(th);
        }
        if (result instanceof w.b.h.a_2) {
            return "0";
        }
        if (result instanceof w.b.h.b) {
            c0.t.b.n.d((String) ((w.b.h.b) result).a, "it");
            return (String) ((w.b.h.b) result).a;
        }
        throw new NoWhenBranchMatchedException();
    }

    // Pads the decimal part after the comma to two digits; a zero amount becomes "0".
    public final String formatPrice(String str) {
        // Null or empty text gives "".
        if (str == null || !(str.length() > 0)) {
            return "";
        }
        List parts;
        try {
            parts = c0.o.k.n0(StringsKt__IndentKt.F(str, new String[]{","}, false, 0, 6));
        } catch (Throwable th) {
            return str;
        }
        ArrayList arrayList = (ArrayList) parts;
        Throwable error = null;
        try {
            // Text without a comma throws here, and that error makes the method return str
            // unchanged. A one-digit decimal part gets a trailing 0 before it is joined back.
            if (((String) arrayList.get(1)).length() == 1) {
                arrayList.set(1, ((String) arrayList.get(1)) + '0');
            }
            StringBuilder sb = new StringBuilder();
            sb.append((String) arrayList.get(0));
            sb.append(',');
            sb.append(StringsKt__IndentKt.W((String) arrayList.get(1), 2));
            String formatted = sb.toString();
            // A zero amount written as "0,00" or "0,0" is shown as "0".
            return (c0.t.b.n.a(formatted, "0,00") || c0.t.b.n.a(formatted, "0,0")) ? "0" : formatted;
        } catch (Throwable th) {
            error = th;
        }
        return str;
    }
}
