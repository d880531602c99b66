package app.session.profile;

import es.mellania.widget.presentation.mydata.MyDataData;

import kotlin.Pair;
import kotlin.text.StringsKt__IndentKt;

import v.r.b0_2;

/**
 * Each observed value must be a Pair of CharSequences; any other type throws ClassCastException.
 */
public final class ValidationObserver<T> implements b0_2 {
    public final MyDataData myData;

    public ValidationObserver(MyDataData myDataData) {
        this.myData = myDataData;
    }

    @Override // v.r.b0_2
    public void a(Object value) {
        Pair pair = (Pair) value;
        // Validated becomes true only when r returns false for both the first and second parts.
        this.myData.getValidated().l(!StringsKt__IndentKt.r((CharSequence) pair.getFirst()) && !StringsKt__IndentKt.r((CharSequence) pair.getSecond()));
    }
}
